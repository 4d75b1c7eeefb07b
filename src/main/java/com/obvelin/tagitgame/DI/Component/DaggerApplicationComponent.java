/*
 * Implements ApplicationComponent by wiring a graph of providers from one ApplicationModule. The
 * Builder takes the module, the constructor runs initialize, and initialize builds each provider
 * in dependency order so later factories can hold earlier ones. Most providers are wrapped in
 * ScopedProvider, which builds its object on the first get and returns that same instance
 * afterwards. So the getters hand out one Firebase client of each kind, one data manager and one
 * network manager per component, and nothing is built until a getter is first called.
 */
package com.obvelin.tagitgame.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagitgame.AppUtils.NetworkManager;
import com.obvelin.tagitgame.DI.Module.ApplicationModule;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseAuthFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseDatabaseFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseStorageFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_GetChallengeIndexFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_GetUserIndexFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_NetworkManagerFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideApiHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideDBHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideDataManagerFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideFireBaseHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvidePrefHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_RealmFactory;
import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper_Factory;
import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper_Factory;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.DataManager;
import com.obvelin.tagitgame.DataManager.DataManager_Factory;
import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper_Factory;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.PrefHelper_Factory;
import com.obvelin.tagitgame.TagIt;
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
   * Each field is set once in initialize. The unwrapped ones, such as fireBaseHelperProvider or
   * dataManagerProvider, would make a new object on every get, but each is read only through its
   * scoped wrapper.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;
  private Provider<FirebaseStorage> firebaseStorageProvider;
  private Provider<FirebaseAuth> firebaseAuthProvider;
  private Provider<FireBaseHelper> fireBaseHelperProvider;
  private Provider<IFireBaseHelper> provideFireBaseHelperProvider;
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
   * Private, so instances come only through builder().build().
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: every create call captures the provider references passed to it at that
    // moment. A provider must be assigned above its first use, or a null would be handed to the
    // factory.
    this.firebaseDatabaseProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));

    this.firebaseStorageProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));

    this.firebaseAuthProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));

    // Takes the three scoped Firebase providers, so any FireBaseHelper it makes shares the same
    // database, storage and auth instances.
    this.fireBaseHelperProvider =
        FireBaseHelper_Factory.create(
            firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);

    // The scoped wrapper runs the module's binding once, so IFireBaseHelper resolves to a single
    // instance built from fireBaseHelperProvider.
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

    // ApiHelper shares the scoped FirebaseAuth with the Firebase helper, and its two Index
    // providers differ only by factory, since both have the type Index.
    this.apiHelperProvider =
        ApiHelper_Factory.create(
            firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);

    this.provideApiHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, apiHelperProvider));

    this.realmProvider =
        ScopedProvider.create(ApplicationModule_RealmFactory.create(builder.applicationModule));

    // DBHelper receives the scoped Realm, so the helper uses one Realm instance for the life of
    // this component.
    this.dBHelperProvider = DBHelper_Factory.create(realmProvider);

    this.provideDBHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDBHelperFactory.create(
                builder.applicationModule, dBHelperProvider));

    // PrefHelper_Factory takes no providers, so the preference helper needs nothing else from this
    // graph.
    this.providePrefHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePrefHelperFactory.create(
                builder.applicationModule, PrefHelper_Factory.create()));

    // DataManager takes the interface-typed scoped helpers rather than the concrete ones, so it
    // holds the same helper instances any other user of those bindings would get.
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

    // Independent of every other provider, so it can be built without touching Firebase, Realm or
    // the indexes.
    this.networkManagerProvider =
        ScopedProvider.create(
            ApplicationModule_NetworkManagerFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(TagIt app) {
    // noOp leaves app unchanged, so this call assigns no field of TagIt.
    MembersInjectors.<TagIt>noOp().injectMembers(app);
  }

  @Override
  public IDataManager getDataManger() {
    // On the first call, the scoped provider builds through dataManagerProvider, which calls get
    // on the four helper providers, and each builds its helper and the Firebase, Index or Realm
    // objects beneath it. A second call returns the cached IDataManager without running any
    // factory.
    return provideDataManagerProvider.get();
  }

  @Override
  public NetworkManager getNetworkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public FirebaseDatabase getFireBaseDatabase() {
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

  /**
   * Collects the one required module before the component can be constructed.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build fails with IllegalStateException if applicationModule was never called, so the
      // module is mandatory.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on a null module, so build never sees a null that
      // was passed in explicitly.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
