/*
 * Resolves IApiHelper by pulling a concrete ApiHelper from the injected provider and passing it
 * through ApplicationModule.provideApiHelper. That method returns its argument unchanged, so the
 * result is that same ApiHelper.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHelperFactory implements Factory<IApiHelper> {
  private final ApplicationModule module;

  /**
   * Supplies the ApiHelper instance; the dollar sign is an ordinary identifier character in Java.
   */
  private final Provider<ApiHelper> apiHelper$Provider;

  public ApplicationModule_ProvideApiHelperFactory(
      ApplicationModule module, Provider<ApiHelper> apiHelper$Provider) {
    this.module = module;
    this.apiHelper$Provider = apiHelper$Provider;
  }

  @Override
  public IApiHelper get() {
    // The null check throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApiHelper(apiHelper$Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<IApiHelper> create(
      ApplicationModule module, Provider<ApiHelper> apiHelper$Provider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, apiHelper$Provider);
  }
}
