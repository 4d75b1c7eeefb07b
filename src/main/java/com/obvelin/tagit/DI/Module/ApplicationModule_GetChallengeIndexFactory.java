/*
 * Returns ApplicationModule.getChallengeIndex() after a null check. No Index is held here, so
 * every get() call asks the module again, and the module looks the index up on its shared Client.
 */
package com.obvelin.tagit.DI.Module;

import com.algolia.search.saas.Index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetChallengeIndexFactory implements Factory<Index> {
  private final ApplicationModule module;

  public ApplicationModule_GetChallengeIndexFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Index get() {
    return Preconditions.checkNotNull(
        module.getChallengeIndex(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<Index> create(ApplicationModule module) {
    return new ApplicationModule_GetChallengeIndexFactory(module);
  }
}
