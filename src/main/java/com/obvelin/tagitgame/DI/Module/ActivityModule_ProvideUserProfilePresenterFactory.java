/*
 * Supplies the user-profile presenter typed as IUserProfilePresenter: get pulls a
 * UserProfilePresenter from userProfilePresenterProvider, routes it through
 * ActivityModule.ProvideUserProfilePresenter and returns the result. The class holds only the
 * module and provider, both fixed in the constructor, and create builds an instance the same way.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfilePresenter;
import com.obvelin.tagitgame.UI.UserProfile.IUserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserProfilePresenterFactory implements Factory<IUserProfilePresenter<IUserProfileActivity>> {
  private final ActivityModule module;
  private final Provider<UserProfilePresenter<IUserProfileActivity>> userProfilePresenterProvider;

  public ActivityModule_ProvideUserProfilePresenterFactory(ActivityModule module, Provider<UserProfilePresenter<IUserProfileActivity>> userProfilePresenterProvider) {
    this.module = module;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  /**
   * Because the provider is called each time, repeated get calls yield whatever that provider
   * yields; a null from the module method throws with the quoted message.
   */
  @Override public IUserProfilePresenter<IUserProfileActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideUserProfilePresenter(userProfilePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserProfilePresenter<IUserProfileActivity>> create(ActivityModule module, Provider<UserProfilePresenter<IUserProfileActivity>> userProfilePresenterProvider) {
    return new ActivityModule_ProvideUserProfilePresenterFactory(module, userProfilePresenterProvider);
  }
}
