/*
 * Resolves IFireBaseHelper from a concrete FireBaseHelper supplied by the injected provider. get()
 * passes that helper through ApplicationModule.provideFireBaseHelper, which returns it unchanged.
 * The object callers receive is therefore whatever the provider produced.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFireBaseHelperFactory implements Factory<IFireBaseHelper> {
  private final ApplicationModule module;

  /**
   * Queried on each get() call for the concrete helper.
   */
  private final Provider<FireBaseHelper> fireBaseHelperProvider;

  public ApplicationModule_ProvideFireBaseHelperFactory(
      ApplicationModule module, Provider<FireBaseHelper> fireBaseHelperProvider) {
    this.module = module;
    this.fireBaseHelperProvider = fireBaseHelperProvider;
  }

  @Override
  public IFireBaseHelper get() {
    // checkNotNull throws a NullPointerException carrying this message if the module result is
    // null.
    return Preconditions.checkNotNull(
        module.provideFireBaseHelper(fireBaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<IFireBaseHelper> create(
      ApplicationModule module, Provider<FireBaseHelper> fireBaseHelperProvider) {
    return new ApplicationModule_ProvideFireBaseHelperFactory(module, fireBaseHelperProvider);
  }
}
