/*
 * Sets a FollowingsActivity's mPresenter field from a Provider for Dagger. The provider is stored
 * and queried once per injection, so whether activities share a presenter depends on what the
 * provider returns. A static helper does the same assignment without an injector instance.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingsActivity_MembersInjector implements MembersInjector<FollowingsActivity> {
  private final Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider;

  public FollowingsActivity_MembersInjector(
      Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowingsActivity> create(
      Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    return new FollowingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowingsActivity instance) {
    // A null activity is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Injects only the presenter field into the given activity from the given provider, without
   * building an injector.
   */
  public static void injectMPresenter(FollowingsActivity instance,
      Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
