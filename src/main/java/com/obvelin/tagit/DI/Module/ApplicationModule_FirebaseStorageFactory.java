/*
 * Exposes ApplicationModule.firebaseStorage() to the injection graph. Each get() call invokes that
 * method again and throws a NullPointerException if it returns null.
 */
package com.obvelin.tagit.DI.Module;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FirebaseStorageFactory
    implements Factory<FirebaseStorage> {
  private final ApplicationModule module;

  public ApplicationModule_FirebaseStorageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return Preconditions.checkNotNull(
        module.firebaseStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<FirebaseStorage> create(ApplicationModule module) {
    return new ApplicationModule_FirebaseStorageFactory(module);
  }
}
