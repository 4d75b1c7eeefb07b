/*
 * Builds FindFriendsPresenter objects for dependency injection. Each get() takes a data manager
 * from its provider, constructs a new presenter and runs the members injector over it before
 * returning it. The static create only wraps the two arguments in a new factory.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindFriendsPresenter_Factory<v extends IFindFriendsActivity> implements Factory<FindFriendsPresenter<v>> {
  private final MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector;

  private final Provider<IDataManager> mDataManagerProvider;

  public FindFriendsPresenter_Factory(
      MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    this.findFriendsPresenterMembersInjector = findFriendsPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FindFriendsPresenter<v> get() {
    // The presenter is constructed first and member-injected afterwards, so its constructor
    // receives only the data manager; nothing is cached, so each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        findFriendsPresenterMembersInjector, new FindFriendsPresenter<v>(mDataManagerProvider.get()));
  }

  public static <v extends IFindFriendsActivity> Factory<FindFriendsPresenter<v>> create(
      MembersInjector<FindFriendsPresenter<v>> findFriendsPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    return new FindFriendsPresenter_Factory<v>(
        findFriendsPresenterMembersInjector, mDataManagerProvider);
  }
}
