/*
 * Builds a UserProfilePresenter on each get(). It takes an IDataManager from its provider, passes
 * it to the constructor, then runs the members injector over the new presenter and returns the
 * result. create is a static shortcut for the constructor that keeps the type parameter V.
 */
package com.obvelin.tagit.UI.UserProfile;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory<V extends IUserProfileActivity>
    implements Factory<UserProfilePresenter<V>> {
  private final MembersInjector<UserProfilePresenter<V>> userProfilePresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public UserProfilePresenter_Factory(
      MembersInjector<UserProfilePresenter<V>> userProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.userProfilePresenterMembersInjector = userProfilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserProfilePresenter<V> get() {
    // The constructor supplies the data manager, and the members injector then fills any injected
    // fields the presenter has.
    return MembersInjectors.injectMembers(
        userProfilePresenterMembersInjector,
        new UserProfilePresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IUserProfileActivity> Factory<UserProfilePresenter<V>> create(
      MembersInjector<UserProfilePresenter<V>> userProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new UserProfilePresenter_Factory<V>(
        userProfilePresenterMembersInjector, dataManagerProvider);
  }
}
