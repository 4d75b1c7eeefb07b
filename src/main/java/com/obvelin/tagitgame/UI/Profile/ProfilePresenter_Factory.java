/*
 * Builds ProfilePresenter instances. get() takes an IDataManager from its provider, constructs the
 * presenter with it, and runs the members injector on the new object before returning it, so each
 * call yields a new presenter. create is a static entry point that wraps the two dependencies, and
 * the type parameter carries the view type through to the presenter.
 */
package com.obvelin.tagitgame.UI.Profile;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<v extends IProfileActivity>
    implements Factory<ProfilePresenter<v>> {
  private final MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProfilePresenter<v> get() {
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IProfileActivity> Factory<ProfilePresenter<v>> create(
      MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ProfilePresenter_Factory<v>(profilePresenterMembersInjector, dataManagerProvider);
  }
}
