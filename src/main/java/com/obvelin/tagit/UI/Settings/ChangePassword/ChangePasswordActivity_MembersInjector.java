/*
 * Sets the presenter field on a change-password activity, taking the value from a provider. The
 * instance method rejects a null activity, while the static helper writes the field with no check.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter<IChangePasswordActivity>> mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter<IChangePasswordActivity>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePasswordPresenter<IChangePasswordActivity>> mPresenterProvider) {  
      return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again and overwrites whatever presenter the activity already
    // held.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but has no null guard, so a null activity fails
   * with a plain NullPointerException on the field write.
   */
  public static void injectMPresenter(ChangePasswordActivity instance, Provider<ChangePasswordPresenter<IChangePasswordActivity>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
