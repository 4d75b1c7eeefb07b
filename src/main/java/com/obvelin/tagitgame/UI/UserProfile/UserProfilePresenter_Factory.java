/*
 * Dagger factory that builds a new UserProfilePresenter on each get. It constructs the presenter
 * with the data manager from its provider, then runs the members injector on it before returning
 * it.
 */
package com.obvelin.tagitgame.UI.UserProfile;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory<v extends IUserProfileActivity> implements Factory<UserProfilePresenter<v>> {
  private final MembersInjector<UserProfilePresenter<v>> userProfilePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public UserProfilePresenter_Factory(
      MembersInjector<UserProfilePresenter<v>> userProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.userProfilePresenterMembersInjector = userProfilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserProfilePresenter<v> get() {
    // MembersInjectors.injectMembers runs the injector on the fresh instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        userProfilePresenterMembersInjector,
        new UserProfilePresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static <v extends IUserProfileActivity> Factory<UserProfilePresenter<v>> create(
      MembersInjector<UserProfilePresenter<v>> userProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new UserProfilePresenter_Factory<v>(userProfilePresenterMembersInjector, dataManagerProvider);
  }
}
