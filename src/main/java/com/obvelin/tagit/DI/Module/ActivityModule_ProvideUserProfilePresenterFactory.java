/*
 * Supplies the user-profile presenter as IUserProfilePresenter. get() fetches a concrete
 * UserProfilePresenter from the provider and returns what
 * ActivityModule.ProvideUserProfilePresenter makes of it. This class keeps no presenter, so every
 * call repeats the lookup and the module call.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfilePresenter;
import com.obvelin.tagit.UI.UserProfile.IUserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserProfilePresenterFactory
    implements Factory<IUserProfilePresenter<IUserProfileActivity>> {
  private final ActivityModule module;

  /**
   * The concrete presenter source passed to the module method on each get() call.
   */
  private final Provider<UserProfilePresenter<IUserProfileActivity>> userProfilePresenterProvider;

  public ActivityModule_ProvideUserProfilePresenterFactory(
      ActivityModule module,
      Provider<UserProfilePresenter<IUserProfileActivity>>
          userProfilePresenterProvider) {
    this.module = module;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  @Override
  public IUserProfilePresenter<IUserProfileActivity> get() {
    // A null from the module method is rejected by checkNotNull with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.ProvideUserProfilePresenter(userProfilePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object the constructor would.
   */
  public static Factory<IUserProfilePresenter<IUserProfileActivity>> create(
      ActivityModule module,
      Provider<UserProfilePresenter<IUserProfileActivity>>
          userProfilePresenterProvider) {
    return new ActivityModule_ProvideUserProfilePresenterFactory(
        module, userProfilePresenterProvider);
  }
}
