/*
 * Dagger MembersInjector that puts a presenter taken from the Provider into a FollowingsActivity's
 * mPresenter field, so the field is set by the time onCreate attaches to it.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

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
    // A null activity fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again, so whether activities share one presenter depends on that
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets only this field; unlike injectMembers it does no null check.
   */
  public static void injectMPresenter(
      FollowingsActivity instance, Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
