/*
 * Fills SignupActivity's injected presenter field. injectMembers rejects a null activity, then
 * assigns a presenter from the provider. The static injectMPresenter makes the same assignment
 * without the null check.
 */
package com.obvelin.tagit.UI.Authentication.Signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<SignupPresenter<ISignupActivity>> mPresenterProvider;

  public SignupActivity_MembersInjector(
      Provider<SignupPresenter<ISignupActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<SignupPresenter<ISignupActivity>> mPresenterProvider) {
    return new SignupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works because this class shares
    // SignupActivity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SignupActivity instance, Provider<SignupPresenter<ISignupActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
