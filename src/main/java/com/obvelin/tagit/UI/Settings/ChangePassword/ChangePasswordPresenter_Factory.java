/*
 * Builds a change-password presenter on request. It takes a data manager from its provider,
 * constructs the presenter with it, then runs the members injector on the new object and returns
 * it.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory<V extends IChangePasswordActivity> implements Factory<ChangePasswordPresenter<V>> {
  private final MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePasswordPresenter<V> get() {
    // Every get() constructs a new presenter, so the constructor reads whichever Firebase user is
    // signed in at that moment. The injector runs only after construction, so injected members are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector,
        new ChangePasswordPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChangePasswordActivity> Factory<ChangePasswordPresenter<V>> create(
      MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChangePasswordPresenter_Factory<V>(
        changePasswordPresenterMembersInjector, dataManagerProvider);
  }
}
