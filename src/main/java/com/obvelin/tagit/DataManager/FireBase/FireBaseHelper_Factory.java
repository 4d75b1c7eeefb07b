/*
 * Dagger factory that assembles a FireBaseHelper from three providers, one each for the Firebase
 * database, storage and auth instances. The constructor and the static create method only store
 * the providers, and nothing is resolved until get() is called.
 */
package com.obvelin.tagit.DataManager.FireBase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireBaseHelper_Factory implements Factory<FireBaseHelper> {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

    private final Provider<FirebaseStorage> firebaseStorageProvider;

    private final Provider<FirebaseAuth> firebaseAuthProvider;

    public FireBaseHelper_Factory(
            Provider<FirebaseDatabase> firebaseDatabaseProvider,
            Provider<FirebaseStorage> firebaseStorageProvider,
            Provider<FirebaseAuth> firebaseAuthProvider) {  
        
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;  
        this.firebaseStorageProvider = firebaseStorageProvider;  
        this.firebaseAuthProvider = firebaseAuthProvider;  
    }

    @Override
    public FireBaseHelper get() {  
        // Every call pulls from all three providers and builds a new helper, and the argument
        // order of database, storage, auth must match the FireBaseHelper constructor.
        return new FireBaseHelper(firebaseDatabaseProvider.get(), firebaseStorageProvider.get(), firebaseAuthProvider.get());  
    }

    public static Factory<FireBaseHelper> create(
            Provider<FirebaseDatabase> firebaseDatabaseProvider,
            Provider<FirebaseStorage> firebaseStorageProvider,
            Provider<FirebaseAuth> firebaseAuthProvider) {  
        return new FireBaseHelper_Factory(firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);
    }
}
