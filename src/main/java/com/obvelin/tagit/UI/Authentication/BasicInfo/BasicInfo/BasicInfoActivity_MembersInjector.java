/*
 * Fills BasicInfoActivity's mPresenter field from a provider. The presenter comes from the
 * provider's get on each injection call.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivity_MembersInjector implements MembersInjector<BasicInfoActivity> {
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
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment without the null check.
   */
  public static void injectMPresenter(BasicInfoActivity instance,
      Provider<BasicInfoPresenter<IBasicInfoActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
