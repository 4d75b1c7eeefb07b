/*
 * Dagger factory for FollowersPresenter. get builds a new presenter from the provided data manager
 * and then runs the members injector on it, so each call returns a new instance.
 */
package com.obvelin.tagit.UI.Profile.FollowersActivity;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowersPresenter_Factory<v extends IFollowersActivity>
    implements Factory<FollowersPresenter<v>> {
  private final MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FollowersPresenter_Factory(
      MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.followersPresenterMembersInjector = followersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowersPresenter<v> get() {
    // Constructor injection happens first. The members injector then fills any injected fields on
    // that same object and returns it.
    return MembersInjectors.injectMembers(
        followersPresenterMembersInjector, new FollowersPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that carries the presenter's view type parameter through to the new
   * factory.
   */
  public static <v extends IFollowersActivity> Factory<FollowersPresenter<v>> create(
      MembersInjector<FollowersPresenter<v>> followersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FollowersPresenter_Factory<v>(
        followersPresenterMembersInjector, dataManagerProvider);
  }
}
