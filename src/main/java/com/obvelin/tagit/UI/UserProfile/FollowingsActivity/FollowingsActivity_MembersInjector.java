/*
 * Fills the mPresenter field of a FollowingsActivity with a presenter taken from the provider.
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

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
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the result depends on how that provider supplies
    // instances.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider directly and skipping the null check.
   */
  public static void injectMPresenter(FollowingsActivity instance,
      Provider<FollowingsPresenter<IFollowingsActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
