/*
 * Exposes ApplicationModule.firebaseDatabase() to the injection graph. Each get() call invokes
 * that method again and throws a NullPointerException if it returns null.
 */
package com.obvelin.tagit.DI.Module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FirebaseDatabaseFactory
    implements Factory<FirebaseDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_FirebaseDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return Preconditions.checkNotNull(
        module.firebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<FirebaseDatabase> create(ApplicationModule module) {
    return new ApplicationModule_FirebaseDatabaseFactory(module);
  }
}
