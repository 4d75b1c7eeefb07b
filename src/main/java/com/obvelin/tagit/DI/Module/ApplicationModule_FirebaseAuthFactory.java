/*
 * Hands out the FirebaseAuth from ApplicationModule wherever it is injected, and rejects a null
 * return.
 */
package com.obvelin.tagit.DI.Module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseAuth by calling ApplicationModule.firebaseAuth() on every get(). This class
 * keeps no instance.
 */
public final class ApplicationModule_FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final ApplicationModule module;

  public ApplicationModule_FirebaseAuthFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // checkNotNull throws NullPointerException with this message if firebaseAuth() returns null.
    return Preconditions.checkNotNull(
        module.firebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Binds a new factory to the given module.
   */
  public static Factory<FirebaseAuth> create(ApplicationModule module) {
    return new ApplicationModule_FirebaseAuthFactory(module);
  }
}
