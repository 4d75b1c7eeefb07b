/*
 * Supplies EditProfilePresenter instances. get() builds a new presenter around the IDataManager
 * its provider returns, runs the members injector on it and returns that same presenter. create()
 * is a static shorthand for the constructor.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory<v extends IEditProfileActivity>
        implements Factory<EditProfilePresenter<v>> {
  private final MembersInjector<EditProfilePresenter<v>> editProfilePresenterMembersInjector;
  /**
   * Queried on every get(), so this provider decides whether presenters share one data manager.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter<v>> editProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditProfilePresenter<v> get() {
    // MembersInjectors.injectMembers returns the instance it injected, letting construction and
    // injection chain in one expression.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector,
        new EditProfilePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IEditProfileActivity> Factory<EditProfilePresenter<v>> create(
      MembersInjector<EditProfilePresenter<v>> editProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new EditProfilePresenter_Factory<v>(
        editProfilePresenterMembersInjector, dataManagerProvider);
  }
}
