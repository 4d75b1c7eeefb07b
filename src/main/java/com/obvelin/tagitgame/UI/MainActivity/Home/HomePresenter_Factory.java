/*
 * Builds HomePresenter instances for Dagger. get takes a data manager from its provider, passes it
 * to the constructor, and runs the members injector on the new object before returning it. create
 * is a static shortcut for the constructor with the same two arguments.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

import com.obvelin.tagitgame.DataManager.IDataManager;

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

  /**
   * Each call constructs a new presenter and fetches the data manager again; no instance is cached
   * here.
   */
  @Override
  public HomePresenter<v> get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IHome> Factory<HomePresenter<v>> create(
      MembersInjector<HomePresenter<v>> homePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new HomePresenter_Factory<v>(homePresenterMembersInjector, dataManagerProvider);
  }
}
