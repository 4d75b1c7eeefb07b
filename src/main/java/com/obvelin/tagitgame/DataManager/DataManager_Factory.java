/*
 * Dagger factory that builds a DataManager from four helper providers. create wraps the providers
 * in a factory instance, and each later get call asks every provider for its helper in constructor
 * order and passes them to a new DataManager.
 */
package com.obvelin.tagitgame.DataManager;

import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<IFireBaseHelper> fireBaseHelperProvider;

  private final Provider<IApiHelper> apiHelperProvider;

  private final Provider<IDBHelper> dbHelperProvider;

  private final Provider<IPrefHelper> prefHelperProvider;

  public DataManager_Factory(
      Provider<IFireBaseHelper> fireBaseHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<IDBHelper> dbHelperProvider,
      Provider<IPrefHelper> prefHelperProvider) {
    this.fireBaseHelperProvider = fireBaseHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  /**
   * Constructs a fresh DataManager on every call; this method caches nothing itself.
   */
  @Override
  public DataManager get() {
    return new DataManager(
        fireBaseHelperProvider.get(),
        apiHelperProvider.get(),
        dbHelperProvider.get(),
        prefHelperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the Factory interface
   * type rather than DataManager_Factory.
   */
  public static Factory<DataManager> create(
      Provider<IFireBaseHelper> fireBaseHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<IDBHelper> dbHelperProvider,
      Provider<IPrefHelper> prefHelperProvider) {
    return new DataManager_Factory(
        fireBaseHelperProvider, apiHelperProvider, dbHelperProvider, prefHelperProvider);
  }
}
