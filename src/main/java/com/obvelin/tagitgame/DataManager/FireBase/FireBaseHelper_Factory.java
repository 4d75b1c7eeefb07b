/*
 * Builds FireBaseHelper for Dagger and keeps one provider each for the database, storage and auth
 * clients. Every get() pulls one value from each provider and creates a new helper. Whether those
 * clients are shared therefore depends on how the providers are scoped.
 */
package com.obvelin.tagitgame.DataManager.FireBase;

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
    // The arguments go in constructor order: database, storage, auth. The three types differ, so
    // reordering them would fail to compile.
    return new FireBaseHelper(
        firebaseDatabaseProvider.get(), firebaseStorageProvider.get(), firebaseAuthProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static Factory<FireBaseHelper> create(
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new FireBaseHelper_Factory(
        firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);
  }
}
