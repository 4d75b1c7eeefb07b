/*
 * Puts the presenter into a UserProfileActivity's mPresenter field, taking a value from the held
 * provider on every injection. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectMPresenter makes the same assignment without that check.
 */
package com.obvelin.tagit.UI.UserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector
    implements MembersInjector<UserProfileActivity> {
  private final Provider<UserProfilePresenter<IUserProfileActivity>> mPresenterProvider;

  public UserProfileActivity_MembersInjector(
      Provider<UserProfilePresenter<IUserProfileActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfilePresenter<IUserProfileActivity>> mPresenterProvider) {
    return new UserProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UserProfileActivity instance,
      Provider<UserProfilePresenter<IUserProfileActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
