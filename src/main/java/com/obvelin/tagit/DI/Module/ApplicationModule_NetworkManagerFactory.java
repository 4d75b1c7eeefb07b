/*
 * Exposes ApplicationModule.networkManager() to the graph with a null check. Each get() call makes
 * the module build a new NetworkManager.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.AppUtils.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_NetworkManagerFactory implements Factory<NetworkManager> {
  private final ApplicationModule module;

  public ApplicationModule_NetworkManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    return Preconditions.checkNotNull(
        module.networkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<NetworkManager> create(ApplicationModule module) {
    return new ApplicationModule_NetworkManagerFactory(module);
  }
}
