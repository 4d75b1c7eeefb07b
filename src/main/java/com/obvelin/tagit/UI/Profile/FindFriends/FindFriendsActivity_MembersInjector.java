/*
 * Dagger members injector that sets FindFriendsActivity's mPresenter field from a provider. Each
 * call asks the provider again, so the provider decides whether presenters are shared or new.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsActivity_MembersInjector
    implements MembersInjector<FindFriendsActivity> {
  private final Provider<FindFriendsPresenter<IFindFriendsActivity>> mPresenterProvider;

  public FindFriendsActivity_MembersInjector(
      Provider<FindFriendsPresenter<IFindFriendsActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFriendsActivity> create(
      Provider<FindFriendsPresenter<IFindFriendsActivity>> mPresenterProvider) {
    return new FindFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFriendsActivity instance) {
    // A null instance fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that injects only this field, with a provider passed in by the caller.
   */
  public static void injectMPresenter(
      FindFriendsActivity instance,
      Provider<FindFriendsPresenter<IFindFriendsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
