/*
 * Resolves IPrefHelper by taking a PrefHelper from the injected provider and passing it to
 * ApplicationModule.providePrefHelper. That method returns its argument unchanged, so callers get
 * the same PrefHelper object.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrefHelperFactory implements Factory<IPrefHelper> {
  private final ApplicationModule module;

  /**
   * Consulted once per get() call for the concrete PrefHelper.
   */
  private final Provider<PrefHelper> prefHelperProvider;

  public ApplicationModule_ProvidePrefHelperFactory(
      ApplicationModule module, Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public IPrefHelper get() {
    // A null from the module method is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePrefHelper(prefHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<IPrefHelper> create(
      ApplicationModule module, Provider<PrefHelper> prefHelperProvider) {
    return new ApplicationModule_ProvidePrefHelperFactory(module, prefHelperProvider);
  }
}
