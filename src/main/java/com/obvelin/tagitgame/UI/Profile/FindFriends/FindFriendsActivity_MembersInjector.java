/*
 * Fills FindFriendsActivity's presenter field from a Provider, calling get() once for each
 * injection. The static injectMPresenter sets the same field for a given instance and provider
 * without building an injector.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsActivity_MembersInjector implements MembersInjector<FindFriendsActivity> {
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
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FindFriendsActivity instance,
      Provider<FindFriendsPresenter<IFindFriendsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
