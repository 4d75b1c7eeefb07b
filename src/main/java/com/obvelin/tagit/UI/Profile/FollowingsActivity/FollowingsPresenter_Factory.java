/*
 * Builds FollowingsPresenter instances for dependency injection. get constructs one with the
 * IDataManager from its provider, then runs the members injector over it before returning it.
 * create is the static entry that wires in the two dependencies.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

import com.obvelin.tagit.DataManager.IDataManager;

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
    // Constructor injection comes first, so the data manager is set before any field injection
    // runs; each get asks the provider again and returns a new presenter.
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
