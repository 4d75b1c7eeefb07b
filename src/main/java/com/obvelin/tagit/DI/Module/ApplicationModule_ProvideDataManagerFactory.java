/*
 * Hands out an IDataManager by first getting a DataManager from its provider and then passing it
 * to ApplicationModule.provideDataManager.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.DataManager.DataManager;
import com.obvelin.tagit.DataManager.IDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a concrete DataManager into the IDataManager binding through
 * ApplicationModule.provideDataManager.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<IDataManager> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete DataManager. How it is scoped decides whether each get() receives a new
   * instance or a shared one.
   */
  private final Provider<DataManager> managerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module, Provider<DataManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IDataManager get() {
    // managerProvider.get() runs on every call, before provideDataManager. A null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataManager(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataManager> create(
      ApplicationModule module, Provider<DataManager> managerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, managerProvider);
  }
}
