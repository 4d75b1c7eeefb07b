/*
 * Returns ApplicationModule.getUserIndex() after a null check. This class keeps no Index, so each
 * get() call repeats the lookup on the module's shared Client.
 */
package com.obvelin.tagit.DI.Module;

import com.algolia.search.saas.Index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetUserIndexFactory implements Factory<Index> {
  private final ApplicationModule module;

  public ApplicationModule_GetUserIndexFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Index get() {
    return Preconditions.checkNotNull(
        module.getUserIndex(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Index> create(ApplicationModule module) {
    return new ApplicationModule_GetUserIndexFactory(module);
  }
}
