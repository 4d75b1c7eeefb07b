/*
 * Fills LoginActivity's mPresenter from a provider, either through an instance made by create and
 * then injectMembers, or through the static injectMPresenter. Each injection calls the provider
 * again.
 */
package com.obvelin.tagit.UI.Authentication.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets LoginActivity.mPresenter from its provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter<ILoginActivity>> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter<ILoginActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter<ILoginActivity>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected with a clear message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LoginActivity instance, Provider<LoginPresenter<ILoginActivity>> mPresenterProvider) {
    // This form has no null check, so a null instance fails on the field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
