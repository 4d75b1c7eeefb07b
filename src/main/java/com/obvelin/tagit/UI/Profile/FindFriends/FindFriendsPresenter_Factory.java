/*
 * Dagger factory for FindFriendsPresenter. get builds a new presenter from the provided data
 * manager and then runs the members injector on it, so each call returns a new instance.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindFriendsPresenter_Factory<v extends IFindFriendsActivity>
    implements Factory<FindFriendsPresenter<v>> {
  private final MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FindFriendsPresenter_Factory(
      MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.findFriendsPresenterMembersInjector = findFriendsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FindFriendsPresenter<v> get() {
    // Constructor injection happens first. The members injector then fills any injected fields on
    // that same object and returns it.
    return MembersInjectors.injectMembers(
        findFriendsPresenterMembersInjector, new FindFriendsPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that carries the presenter's view type parameter through to the new
   * factory.
   */
  public static <v extends IFindFriendsActivity> Factory<FindFriendsPresenter<v>> create(
      MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FindFriendsPresenter_Factory<v>(
        findFriendsPresenterMembersInjector, dataManagerProvider);
  }
}
