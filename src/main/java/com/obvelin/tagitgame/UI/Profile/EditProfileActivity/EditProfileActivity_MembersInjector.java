/*
 * Fills EditProfileActivity.mPresenter from a provider, using the field's package-private access
 * from the same package.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector
    implements MembersInjector<EditProfileActivity> {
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
    // A null instance raises a NullPointerException with a message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that skips the null check and assigns straight from the given provider.
   */
  public static void injectMPresenter(
      EditProfileActivity instance,
      Provider<EditProfilePresenter<IEditProfileActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
