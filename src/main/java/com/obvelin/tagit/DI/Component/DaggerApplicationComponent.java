/*
 * Implements ApplicationComponent by building a graph of providers once in initialize and
 * answering each getter from it. Module-backed bindings are wrapped in ScopedProvider, which
 * creates the instance on the first get and returns it on every later get. So each Firebase
 * service, helper and the data manager exists once per component. The chain runs like this:
 * Firebase services feed FireBaseHelper; auth and two search indexes feed ApiHelper; Realm feeds
 * DBHelper; those helpers plus the preference helper feed DataManager. Instances come only from
 * Builder, which demands an ApplicationModule.
 */
package com.obvelin.tagit.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagit.AppUtils.NetworkManager;
import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseAuthFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseDatabaseFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseStorageFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_GetChallengeIndexFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_GetUserIndexFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_NetworkManagerFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideApiHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideDBHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideDataManagerFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideFireBaseHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvidePrefHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_RealmFactory;
import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper_Factory;
import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.DBHelper;
import com.obvelin.tagit.DataManager.DBHelper.DBHelper_Factory;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.DataManager;
import com.obvelin.tagit.DataManager.DataManager_Factory;
import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper_Factory;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.PrefHelper_Factory;
import com.obvelin.tagit.TagIt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each provider field is set once in initialize and never reassigned; the getters and later
     * providers read them.
     */
    private Provider<FirebaseDatabase> firebaseDatabaseProvider;

    private Provider<FirebaseStorage> firebaseStorageProvider;

    private Provider<FirebaseAuth> firebaseAuthProvider;

    /**
     * Builds a new FireBaseHelper on every get; only provideFireBaseHelperProvider reads it, and
     * that provider's cache keeps it to one instance.
     */
    private Provider<FireBaseHelper> fireBaseHelperProvider;

    private Provider<IFireBaseHelper> provideFireBaseHelperProvider;

    /**
     * Two providers of the same Index type; ApiHelper_Factory tells them apart only by argument
     * position, challenge index first.
     */
    private Provider<Index> getChallengeIndexProvider;

    private Provider<Index> getUserIndexProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<IApiHelper> provideApiHelperProvider;

    private Provider<Realm> realmProvider;

    private Provider<DBHelper> dBHelperProvider;

    private Provider<IDBHelper> provideDBHelperProvider;

    private Provider<IPrefHelper> providePrefHelperProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<IDataManager> provideDataManagerProvider;

    private Provider<NetworkManager> networkManagerProvider;

    /**
     * Private, so the only way in is Builder.build, after it has checked the module.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a factory receives whatever value a field holds when create is called. Each
     * provider must therefore be assigned before any factory that takes it, or that factory would
     * hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.firebaseDatabaseProvider =
                ScopedProvider.create(
                        ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));

        this.firebaseStorageProvider =
                ScopedProvider.create(
                        ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));

        this.firebaseAuthProvider =
                ScopedProvider.create(
                        ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));

        this.fireBaseHelperProvider =
                FireBaseHelper_Factory.create(
                        firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);

        // The module method binds the concrete helper to IFireBaseHelper; this scoping is what
        // yields a single helper, since the inner factory is unscoped.
        this.provideFireBaseHelperProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideFireBaseHelperFactory.create(
                                builder.applicationModule, fireBaseHelperProvider));

        this.getChallengeIndexProvider =
                ScopedProvider.create(
                        ApplicationModule_GetChallengeIndexFactory.create(builder.applicationModule));

        this.getUserIndexProvider =
                ScopedProvider.create(
                        ApplicationModule_GetUserIndexFactory.create(builder.applicationModule));

        this.apiHelperProvider =
                ApiHelper_Factory.create(
                        firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);

        this.provideApiHelperProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideApiHelperFactory.create(
                                builder.applicationModule, apiHelperProvider));

        this.realmProvider =
                ScopedProvider.create(ApplicationModule_RealmFactory.create(builder.applicationModule));

        // DBHelper depends only on the scoped Realm provider, so any DBHelper built here shares
        // one Realm instance.
        this.dBHelperProvider = DBHelper_Factory.create(realmProvider);

        this.provideDBHelperProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDBHelperFactory.create(
                                builder.applicationModule, dBHelperProvider));

        // PrefHelper_Factory.create takes no providers, so the preference helper is built with no
        // injected dependencies.
        this.providePrefHelperProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvidePrefHelperFactory.create(
                                builder.applicationModule, PrefHelper_Factory.create()));

        // DataManager receives the interface-typed scoped helpers, so it shares the same helper
        // instances as any other user of them.
        this.dataManagerProvider =
                DataManager_Factory.create(
                        provideFireBaseHelperProvider,
                        provideApiHelperProvider,
                        provideDBHelperProvider,
                        providePrefHelperProvider);

        this.provideDataManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDataManagerFactory.create(
                                builder.applicationModule, dataManagerProvider));

        this.networkManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_NetworkManagerFactory.create(builder.applicationModule));
    }

    @Override
    public void inject(TagIt tagIt) {
        // Uses a no-op members injector, so this call leaves tagIt unchanged.
        MembersInjectors.<TagIt>noOp().injectMembers(tagIt);
    }

    @Override
    public IDataManager getDataManger() {
        // The first call builds Realm, the Firebase services, the indexes and all helpers through
        // the chain; later calls return the cached DataManager.
        return provideDataManagerProvider.get();
    }

    @Override
    public NetworkManager getNetworkManager() {
        return networkManagerProvider.get();
    }

    @Override
    public FirebaseDatabase getFireBaseDatabase() {
        // Returns the same cached instance that FireBaseHelper was built with.
        return firebaseDatabaseProvider.get();
    }

    @Override
    public FirebaseStorage getFirebaseStorage() {
        return firebaseStorageProvider.get();
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuthProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            // Fails at build time if applicationModule was never called, naming the missing module
            // in the message.
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull rejects a null module here; a second call replaces the first module.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
