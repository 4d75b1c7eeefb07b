/*
 * Supplies BasicInfoActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectMPresenter sets the field without
 * that check. Each call asks the provider again, so whether the same presenter is reused depends
 * on the provider.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivity_MembersInjector
    implements MembersInjector<BasicInfoActivity> {
  private final Provider<BasicInfoPresenter<IBasicInfoActivity>> mPresenterProvider;

  public BasicInfoActivity_MembersInjector(
      Provider<BasicInfoPresenter<IBasicInfoActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasicInfoActivity> create(
      Provider<BasicInfoPresenter<IBasicInfoActivity>> mPresenterProvider) {
    return new BasicInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BasicInfoActivity instance,
      Provider<BasicInfoPresenter<IBasicInfoActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
