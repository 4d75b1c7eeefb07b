/*
 * Builds the profile presenter for injection sites that ask for the IProfilePresenter interface:
 * get pulls a ProfilePresenter from the held provider, passes it through
 * ActivityModule.ProvideProfilePresenter and returns the result. Both the module and the provider
 * are fixed at construction, and create is a static shortcut for the constructor.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Profile.IProfileActivity;
import com.obvelin.tagitgame.UI.Profile.ProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.IProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfilePresenterFactory implements Factory<IProfilePresenter<IProfileActivity>> {
  private final ActivityModule module;
  private final Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider;

  public ActivityModule_ProvideProfilePresenterFactory(ActivityModule module, Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  /**
   * The provider is queried on every call, and a null from the module method throws with the given
   * message.
   */
  @Override public IProfilePresenter<IProfileActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideProfilePresenter(profilePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProfilePresenter<IProfileActivity>> create(ActivityModule module, Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider) {
    return new ActivityModule_ProvideProfilePresenterFactory(module, profilePresenterProvider);
  }
}
