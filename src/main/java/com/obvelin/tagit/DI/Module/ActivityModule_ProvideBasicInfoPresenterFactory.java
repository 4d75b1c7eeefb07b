/*
 * Provides IBasicInfoPresenter<IBasicInfoActivity> by passing the BasicInfoPresenter obtained from
 * its provider into ActivityModule.ProvideBasicInfoPresenter. The module and provider are fixed at
 * construction, and get() does the work on each request.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBasicInfoPresenterFactory implements Factory<IBasicInfoPresenter<IBasicInfoActivity>> {
  private final ActivityModule module;

  private final Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider;

  public ActivityModule_ProvideBasicInfoPresenterFactory(
      ActivityModule module,
      Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider) {
    this.module = module;
    this.basicInfoPresenterProvider = basicInfoPresenterProvider;
  }

  @Override
  public IBasicInfoPresenter<IBasicInfoActivity> get() {
    // The provider is called before the module method, so a failure while building the presenter
    // surfaces here before any null check; a null from the module then throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.ProvideBasicInfoPresenter(basicInfoPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBasicInfoPresenter<IBasicInfoActivity>> create(
      ActivityModule module,
      Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider) {
    return new ActivityModule_ProvideBasicInfoPresenterFactory(module, basicInfoPresenterProvider);
  }
}
