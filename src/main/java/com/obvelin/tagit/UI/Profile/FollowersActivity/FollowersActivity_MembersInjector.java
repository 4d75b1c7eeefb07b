/*
 * Dagger members injector that sets FollowersActivity's mPresenter field from a provider. Each
 * call asks the provider again, so the provider decides whether presenters are shared or new.
 */
package com.obvelin.tagit.UI.Profile.FollowersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersActivity_MembersInjector
    implements MembersInjector<FollowersActivity> {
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
      FollowersActivity instance,
      Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
