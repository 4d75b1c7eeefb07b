/*
 * Sets FollowersActivity's presenter field from a Provider, calling get() once for each injection.
 * The static injectMPresenter does the same for a given instance and provider without building an
 * injector.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersActivity_MembersInjector implements MembersInjector<FollowersActivity> {
  private final Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider;

  public FollowersActivity_MembersInjector(
      Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowersActivity> create(
      Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider) {
    return new FollowersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowersActivity instance) {
    // A null activity raises NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FollowersActivity instance,
      Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
