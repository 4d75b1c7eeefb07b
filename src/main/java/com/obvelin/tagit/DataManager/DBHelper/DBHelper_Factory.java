/*
 * Dagger factory in which each get() asks the provider for a Realm and builds a new DBHelper with
 * it, while create wraps a provider in a factory.
 */
package com.obvelin.tagit.DataManager.DBHelper;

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
