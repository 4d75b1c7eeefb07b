/*
 * Sets EditProfileActivity.mPresenter from a presenter provider, either through injectMembers or
 * through the static injectMPresenter helper. Each call takes a fresh get() from the provider.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter<IEditProfileActivity>> mPresenterProvider;

  public EditProfileActivity_MembersInjector(
      Provider<EditProfilePresenter<IEditProfileActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter<IEditProfileActivity>> mPresenterProvider) {
    return new EditProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Null targets are rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EditProfileActivity instance,
      Provider<EditProfilePresenter<IEditProfileActivity>> mPresenterProvider) {
    // This static path has no null check, so a null instance throws on the field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
