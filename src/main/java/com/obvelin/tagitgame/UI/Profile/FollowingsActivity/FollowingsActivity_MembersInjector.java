/*
 * Fills FollowingsActivity's presenter field from a provider, through either an instance or a
 * static method. Every call takes a value from the provider, so whether the activity receives a
 * shared or a new presenter depends on that provider. It writes the package-private field
 * directly, which requires it to be in the same package.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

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
    if (instance == null) {
      // A null instance fails fast here, before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that receives the provider on each call and does no null check.
   */
  public static void injectMPresenter(FollowingsActivity instance,
      Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
