/*
 * Dagger factory for EditProfilePresenter. Each get() constructs a new presenter from the
 * IDataManager provider's current value, then runs the members injector on it before returning it.
 * create() is the static entry point that pairs the two collaborators.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory<V extends IEditProfileActivity>
    implements Factory<EditProfilePresenter<V>> {
  /**
   * Runs after the constructor, so any injected fields are set on a presenter whose FirebaseAuth
   * is already obtained.
   */
  private final MembersInjector<EditProfilePresenter<V>> editProfilePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter<V>> editProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditProfilePresenter<V> get() {
    // Nothing is cached here: each call yields a new presenter instance.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector, new EditProfilePresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IEditProfileActivity> Factory<EditProfilePresenter<V>> create(
      MembersInjector<EditProfilePresenter<V>> editProfilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new EditProfilePresenter_Factory<V>(
        editProfilePresenterMembersInjector, dataManagerProvider);
  }
}
