/*
 * Supplies the NetworkManager by calling ApplicationModule.networkManager on every get; each call
 * there builds a new manager, so reuse depends on scoping applied around this factory.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.AppUtils.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_NetworkManagerFactory implements Factory<NetworkManager> {
  private final ApplicationModule module;

  public ApplicationModule_NetworkManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override public NetworkManager get() {
    return Preconditions.checkNotNull(
        module.networkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(ApplicationModule module) {
    return new ApplicationModule_NetworkManagerFactory(module);
  }
}
