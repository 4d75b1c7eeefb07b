/*
 * Returns the user search Index from ApplicationModule.getUserIndex; it shares the Index type with
 * the challenge factory, so the qualifier on the module method decides which one an injection site
 * gets.
 */
package com.obvelin.tagitgame.DI.Module;

import com.algolia.search.saas.Index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetUserIndexFactory implements Factory<Index> {
  private final ApplicationModule module;

  public ApplicationModule_GetUserIndexFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override public Index get() {
    return Preconditions.checkNotNull(
        module.getUserIndex(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Index> create(ApplicationModule module) {
    return new ApplicationModule_GetUserIndexFactory(module);
  }
}
