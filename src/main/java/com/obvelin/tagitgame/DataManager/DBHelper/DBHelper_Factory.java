/*
 * Builds DBHelper for Dagger: each get() draws a Realm from the provider and creates a new
 * DBHelper, so nothing is cached here.
 */
package com.obvelin.tagitgame.DataManager.DBHelper;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class DBHelper_Factory implements Factory<DBHelper> {
  private final Provider<Realm> realmProvider;

  public DBHelper_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public DBHelper get() {
    return new DBHelper(realmProvider.get());
  }

  public static Factory<DBHelper> create(Provider<Realm> realmProvider) {
    return new DBHelper_Factory(realmProvider);
  }
}
