/*
 * Builds DataManager objects for the dependency-injection graph. It keeps one Provider per
 * constructor argument, and on each get() it pulls a value from every provider and passes them by
 * position to the DataManager constructor. The static create() wraps the same constructor.
 */
package com.obvelin.tagit.DataManager;

import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;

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
   * There is no caching here, so each call builds a new DataManager. Whether the helper objects
   * are shared depends on how each provider is bound.
   */
  @Override
  public DataManager get() {
    // The argument order must match the DataManager constructor exactly, because the values are
    // passed by position.
    return new DataManager(
        fireBaseHelperProvider.get(),
        apiHelperProvider.get(),
        dbHelperProvider.get(),
        prefHelperProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<IFireBaseHelper> fireBaseHelperProvider,
      Provider<IApiHelper> apiHelperProvider,
      Provider<IDBHelper> dbHelperProvider,
      Provider<IPrefHelper> prefHelperProvider) {
    return new DataManager_Factory(
        fireBaseHelperProvider, apiHelperProvider, dbHelperProvider, prefHelperProvider);
  }
}
