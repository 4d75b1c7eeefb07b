/*
 * Sets the presenter field of a FollowersActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectMPresenter does the same assignment
 * without that check. Each call takes a value from the provider, so whether activities share one
 * presenter depends on that provider.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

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
