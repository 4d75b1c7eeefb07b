/*
 * Supplies dependencies for the whole application. These are the Application and its context, a
 * NetworkManager, Firebase database, storage and auth handles, a Realm instance, two search
 * indexes and interface bindings for the data-layer helpers. The constructor creates one search
 * Client, and both index methods read it, so it must exist before either runs. Each helper-binding
 * method receives a concrete helper that is already built and returns it unchanged as its
 * interface.
 */
package com.obvelin.tagit.DI.Module;

import android.app.Application;
import android.content.Context;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.obvelin.tagit.AppUtils.NetworkManager;
import com.obvelin.tagit.DI.ApplicationContext;
import com.obvelin.tagit.DI.ChallengeIndex;
import com.obvelin.tagit.DI.UserIndex;
import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.DBHelper;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.DataManager;
import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.PrefHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
  private final Application mApplication;
  /**
   * Created in the constructor and shared by getChallengeIndex and getUserIndex.
   */
  private Client client;

  public ApplicationModule(Application application) {
    mApplication = application;
    client = new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY");
  }

  /**
   * Returns the same object as provideApplication, exposed as a Context under the
   * ApplicationContext qualifier.
   */
  @ApplicationContext
  @Provides
  Context provideContext() {
    return mApplication;
  }

  @Provides
  Application provideApplication() {
    return mApplication;
  }

  @Provides
  @Singleton
  public NetworkManager networkManager() {
    // Passes the application-level context rather than the Application object itself.
    return new NetworkManager(this.mApplication.getApplicationContext());
  }

  @Provides @Singleton
  public FirebaseDatabase firebaseDatabase() {
    return FirebaseDatabase.getInstance();
  }

  @Provides @Singleton
  public FirebaseStorage firebaseStorage() {
    return FirebaseStorage.getInstance();
  }

  @Provides @Singleton
  public Realm realm() {
    // Realm.getDefaultInstance uses Realm's default configuration, so that configuration must be
    // set up before this binding is first requested.
    return Realm.getDefaultInstance();
  }

  @Provides @Singleton
  public FirebaseAuth firebaseAuth() {
    return FirebaseAuth.getInstance();
  }

  /**
   * Algolia Index
   */
  @ChallengeIndex
  @Provides
  @Singleton
  public Index getChallengeIndex() {
    // The ChallengeIndex and UserIndex qualifiers keep these two bindings apart, because both
    // return the type Index from the same client.
    return client.getIndex("prod_Challenges");
  }

  @UserIndex
  @Provides
  @Singleton
  public Index getUserIndex() {
    return client.getIndex("prod_users");
  }


  /**
   * Each of these binding methods returns its argument unchanged, so the interface and the
   * concrete helper resolve to the same object; the concrete class itself must be obtainable from
   * the injection graph.
   */
  @Provides
  @Singleton
  public IApiHelper provideApiHelper(ApiHelper helper) {
    return helper;
  }

  @Provides
  @Singleton
  public IDBHelper provideDBHelper(DBHelper helper) {
    return helper;
  }

  @Provides
  @Singleton
  public IDataManager provideDataManager(DataManager manager) {
    return manager;
  }

  @Provides
  @Singleton
  public IFireBaseHelper provideFireBaseHelper(FireBaseHelper helper) {
    return helper;
  }

  @Provides
  @Singleton
  public IPrefHelper providePrefHelper(PrefHelper helper) {
    return helper;
  }
}
