/*
 * Supplies FirebaseStorage to the graph by calling ApplicationModule.firebaseStorage on each get
 * and rejecting a null result with the quoted message.
 */
package com.obvelin.tagitgame.DI.Module;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module; create is a static shortcut for the constructor.
 */
public final class ApplicationModule_FirebaseStorageFactory implements Factory<FirebaseStorage> {
  private final ApplicationModule module;

  public ApplicationModule_FirebaseStorageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override public FirebaseStorage get() {
    return Preconditions.checkNotNull(
        module.firebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseStorage> create(ApplicationModule module) {
    return new ApplicationModule_FirebaseStorageFactory(module);
  }
}
