/*
 * Declares the application-wide objects handed out by dependency injection: the Application
 * itself, a network manager, the Firebase database, storage and auth entry points, a Realm
 * instance, two Algolia search indexes, and interface bindings for the data-layer helpers. The
 * Algolia client is built once in the constructor and shared by both index methods. The methods
 * marked @Singleton are reused within a singleton-scoped component, whereas the two Application
 * and Context methods simply return the stored field.
 */
package com.obvelin.tagitgame.DI.Module;

import android.app.Application;
import android.content.Context;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.obvelin.tagitgame.AppUtils.NetworkManager;
import com.obvelin.tagitgame.DI.ApplicationContext;
import com.obvelin.tagitgame.DI.ChallengeIndex;
import com.obvelin.tagitgame.DI.UserIndex;
import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.DataManager;
import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.PrefHelper;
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
     * Created in the constructor and read only by the two index methods, so it exists before
     * either of them can run.
     */
    private Client client;

    public ApplicationModule(Application application) {
        this.mApplication = application;
        client =  new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY");

    }

    /**
     * The qualifier lets code ask for the application Context separately from other Context
     * bindings; it returns the same object as provideApplication.
     */
    @ApplicationContext
    @Provides
    Context provideContext(){
        return  mApplication;
    }

    @Provides
    Application provideApplication(){
        return  mApplication;
    }

    @Provides
    @Singleton
    public NetworkManager networkManager(){
        // Built from the application context and scoped as a singleton, so one manager is shared
        // within the component.
        return new NetworkManager(mApplication.getApplicationContext());
    }

    @Provides
    @Singleton
    public FirebaseDatabase firebaseDatabase(){
        return  FirebaseDatabase.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseStorage firebaseStorage(){
        return FirebaseStorage.getInstance();
    }

    @Provides
    @Singleton
    public Realm realm(){
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    public FirebaseAuth firebaseAuth(){
        return FirebaseAuth.getInstance();
    }

    @ChallengeIndex
    @Provides
    @Singleton
    public Index getChallengeIndex(){
        // Both index methods use the same client; the qualifier annotations keep the two Index
        // bindings apart, since they share a type.
        return client.getIndex("prod_Challenges");
    }

    @UserIndex
    @Provides
    @Singleton
    public Index getUserIndex(){
        return client.getIndex("prod_users");
    }

    @Provides
    @Singleton
    public IApiHelper provideApiHelper(ApiHelper apiHelper) {
        return apiHelper;
    }

    @Provides
    @Singleton
    public IDBHelper provideDBHelper(DBHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @Singleton
    public IDataManager provideDataManager(DataManager appDataManager){
        return appDataManager;
    }

    @Provides
    @Singleton
    public IFireBaseHelper provideFireBaseHelper(FireBaseHelper fireBaseHelper) {
        return fireBaseHelper;
    }

    @Provides
    @Singleton
    public IPrefHelper providePrefHelper(PrefHelper appPrefHelper) {
        return appPrefHelper;
    }
}
