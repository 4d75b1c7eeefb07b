/*
 * Fills the presenter field of a ChangePasswordActivity from a Provider, either through the
 * instance method injectMembers or through the static helper injectMPresenter. Each call asks the
 * provider for a presenter, so whether activities share one object depends on the provider's
 * scope.
 */
package com.obvelin.tagitgame.UI.Settings.ChangePassword;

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
    // A null activity is rejected before the provider is touched, so a null reference never
    // consumes a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ChangePasswordActivity instance, Provider<ChangePasswordPresenter<IChangePasswordActivity>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
