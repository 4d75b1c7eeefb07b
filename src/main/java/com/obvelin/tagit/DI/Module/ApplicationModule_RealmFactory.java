/*
 * Hands out the Realm from ApplicationModule where it is injected, and refuses a null.
 */
package com.obvelin.tagit.DI.Module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Supplies Realm by calling ApplicationModule.realm() on every get(). This class keeps no
 * instance.
 */
public final class ApplicationModule_RealmFactory implements Factory<Realm> {
  private final ApplicationModule module;

  public ApplicationModule_RealmFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    // If realm() returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.realm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(ApplicationModule module) {
    return new ApplicationModule_RealmFactory(module);
  }
}
