/*
 * Builds HomePresenter instances for the dependency graph: get() constructs one from a data
 * manager taken from the provider, then runs the members injector on it before returning it. Each
 * get() call yields a new presenter, and the static create() wires the two dependencies into a
 * factory.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory<v extends IHome> implements Factory<HomePresenter<v>> {
  private final MembersInjector<HomePresenter<v>> homePresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter<v>> homePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter<v> get() {
    // Constructor injection happens first, member injection second, so the returned presenter is
    // complete.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IHome> Factory<HomePresenter<v>> create(
      MembersInjector<HomePresenter<v>> homePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new HomePresenter_Factory<v>(homePresenterMembersInjector, dataManagerProvider);
  }
}
