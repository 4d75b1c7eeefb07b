/*
 * Provides FollowingsPresenter instances for injection. get builds a new presenter with a data
 * manager taken from dataManagerProvider, then runs the members injector over it before returning
 * it. The static create fixes the view type parameter and wraps both collaborators.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowingsPresenter_Factory<v extends IFollowingsActivity> implements Factory<FollowingsPresenter<v>> {
  private final MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public FollowingsPresenter_Factory(
      MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.followingsPresenterMembersInjector = followingsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowingsPresenter<v> get() {
    // Constructor injection happens first, then member injection on the finished object, so
    // injected members are in place when it is returned.
    return MembersInjectors.injectMembers(
        followingsPresenterMembersInjector, new FollowingsPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IFollowingsActivity> Factory<FollowingsPresenter<v>> create(
      MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FollowingsPresenter_Factory<v>(
        followingsPresenterMembersInjector, dataManagerProvider);
  }
}
