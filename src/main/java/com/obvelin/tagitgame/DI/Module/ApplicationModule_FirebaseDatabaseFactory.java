/*
 * Hands the module's FirebaseDatabase to the injection graph: get calls
 * ApplicationModule.firebaseDatabase and returns the value, throwing with the quoted message if it
 * is null.
 */
package com.obvelin.tagitgame.DI.Module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_FirebaseDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Any caching is applied outside this class; get itself calls the module every time.
   */
  @Override public FirebaseDatabase get() {
    return Preconditions.checkNotNull(
        module.firebaseDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDatabase> create(ApplicationModule module) {
    return new ApplicationModule_FirebaseDatabaseFactory(module);
  }
}
