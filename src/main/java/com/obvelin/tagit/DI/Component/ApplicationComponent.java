package com.obvelin.tagit.DI.Component;

import com.obvelin.tagit.AppUtils.NetworkManager;
import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.TagIt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A Dagger component is the bridge between the modules and the objects that request the dependencies.
 * It is an interface that is annotated with @Component and it is used by the Dagger annotation processor
 * to generate the code that will actually do all the work for you.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Injects the application object. The provision methods below return this component's shared
     * scoped instances to code that reads them through it.
     */
    void inject(TagIt tagIt);

    IDataManager getDataManger();

    NetworkManager getNetworkManager();

    FirebaseDatabase getFireBaseDatabase();

    FirebaseStorage getFirebaseStorage();

    FirebaseAuth getFirebaseAuth();

}
