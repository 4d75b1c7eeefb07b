/*
 * Fills ProfileActivity's mPresenter field from a provider. injectMembers rejects a null instance
 * with a NullPointerException and then assigns the result of get(). Whether that result is a fresh
 * presenter depends on the provider. The static injectMPresenter does the same assignment without
 * the null check.
 */
package com.obvelin.tagitgame.UI.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
    return new ProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProfileActivity instance, Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
