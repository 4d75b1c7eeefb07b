/*
 * Binds IApiHelper for injection: get takes an ApiHelper from the held provider, passes it to
 * ApplicationModule.provideApiHelper, which returns it unchanged, and checks the result for null.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHelperFactory implements Factory<IApiHelper> {
  private final ApplicationModule module;
  private final Provider<ApiHelper> apiHelperProvider;

  public ApplicationModule_ProvideApiHelperFactory(ApplicationModule module, Provider<ApiHelper> apiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * The provider is queried on each call, and a null throws with the quoted message rather than
   * being injected into dependents.
   */
  @Override public IApiHelper get() {
    return Preconditions.checkNotNull(
        module.provideApiHelper(apiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApiHelper> create(ApplicationModule module, Provider<ApiHelper> apiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, apiHelperProvider);
  }
}
