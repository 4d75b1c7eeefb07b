/*
 * Binds IDBHelper: get obtains a DBHelper from dbHelperProvider, passes it through
 * ApplicationModule.provideDBHelper, which returns its argument, and returns the checked result.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDBHelperFactory implements Factory<IDBHelper> {
  private final ApplicationModule module;
  private final Provider<DBHelper> dbHelperProvider;

  public ApplicationModule_ProvideDBHelperFactory(ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * No instance is stored here; each call repeats the provider lookup, and a null result throws
   * with the quoted message.
   */
  @Override public IDBHelper get() {
    return Preconditions.checkNotNull(
        module.provideDBHelper(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDBHelper> create(ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    return new ApplicationModule_ProvideDBHelperFactory(module, dbHelperProvider);
  }
}
