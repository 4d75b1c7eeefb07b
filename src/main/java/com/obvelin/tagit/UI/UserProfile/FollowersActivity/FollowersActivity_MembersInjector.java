/*
 * Dagger members injector for FollowersActivity: it fills the activity's mPresenter field from a
 * provider. This works only because that field is package-visible and this class shares its
 * package.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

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
    // A null instance fails here with a message rather than later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same field write as injectMembers, but static and without the null check.
   */
  public static void injectMPresenter(
      FollowersActivity instance,
      Provider<FollowersPresenter<IFollowersActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
