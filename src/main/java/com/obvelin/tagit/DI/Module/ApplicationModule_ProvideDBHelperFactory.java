/*
 * Resolves IDBHelper by taking a DBHelper from the injected provider and passing it through
 * ApplicationModule.provideDBHelper. That method returns its argument unchanged, so callers get
 * the provider's own DBHelper.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.DataManager.DBHelper.DBHelper;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDBHelperFactory implements Factory<IDBHelper> {
  private final ApplicationModule module;

  /**
   * Consulted once per get() call for the concrete helper.
   */
  private final Provider<DBHelper> dbHelperProvider;

  public ApplicationModule_ProvideDBHelperFactory(
      ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IDBHelper get() {
    // A null result would throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDBHelper(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<IDBHelper> create(
      ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    return new ApplicationModule_ProvideDBHelperFactory(module, dbHelperProvider);
  }
}
