/*
 * Supplies FollowersPresenter objects for injection. get() builds a new presenter around a data
 * manager taken from the provider and passes it through the members injector before returning it.
 * create() just wraps both arguments in a new factory.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowersPresenter_Factory<v extends IFollowersActivity> implements Factory<FollowersPresenter<v>> {
  private final MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector;

  private final Provider<IDataManager> mDataManagerProvider;

  public FollowersPresenter_Factory(
      MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    this.followersPresenterMembersInjector = followersPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FollowersPresenter<v> get() {
    // Nothing is cached here, so each call returns a separate presenter.
    return MembersInjectors.injectMembers(
        followersPresenterMembersInjector, new FollowersPresenter<v>(mDataManagerProvider.get()));
  }

  public static <v extends IFollowersActivity> Factory<FollowersPresenter<v>> create(
      MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    return new FollowersPresenter_Factory<v>(followersPresenterMembersInjector, mDataManagerProvider);
  }
}
