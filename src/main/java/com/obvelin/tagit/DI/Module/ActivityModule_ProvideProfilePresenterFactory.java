/*
 * Supplies the profile presenter as IProfilePresenter. get() pulls a concrete ProfilePresenter
 * from the injected provider, passes it to ActivityModule.ProvideProfilePresenter and returns the
 * result. Nothing is cached here, so each call runs the provider and the module method again.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Profile.IProfileActivity;
import com.obvelin.tagit.UI.Profile.ProfilePresenter;
import com.obvelin.tagit.UI.Profile.IProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfilePresenterFactory
    implements Factory<IProfilePresenter<IProfileActivity>> {
  private final ActivityModule module;

  /**
   * The concrete presenter source; consulted once per get() call.
   */
  private final Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider;

  public ActivityModule_ProvideProfilePresenterFactory(
      ActivityModule module,
      Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public IProfilePresenter<IProfileActivity> get() {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null result.
    return Preconditions.checkNotNull(
        module.ProvideProfilePresenter(profilePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<IProfilePresenter<IProfileActivity>> create(
      ActivityModule module,
      Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider) {
    return new ActivityModule_ProvideProfilePresenterFactory(
        module, profilePresenterProvider);
  }
}
