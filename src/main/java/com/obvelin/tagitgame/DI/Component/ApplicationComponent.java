/*
 * Declares the app-wide component over ApplicationModule: inject takes the application object, and
 * the getters expose the data manager, network manager and Firebase clients to code that holds the
 * component.
 */
package com.obvelin.tagitgame.DI.Component;

import com.obvelin.tagitgame.AppUtils.NetworkManager;
import com.obvelin.tagitgame.DI.Module.ApplicationModule;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.TagIt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    void inject(TagIt app);

    // The name is spelled as it stands, and the implementation returns the same scoped instance on
    // every call.
    IDataManager getDataManger();

    NetworkManager getNetworkManager();

    FirebaseDatabase getFireBaseDatabase();

    FirebaseStorage getFirebaseStorage();

    FirebaseAuth getFirebaseAuth();



}
