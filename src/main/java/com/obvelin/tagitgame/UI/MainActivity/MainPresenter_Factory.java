/*
 * Builds MainPresenter instances for injection. Each get call creates a new presenter with a data
 * manager taken from the provider, runs the members injector on it, and returns it.
 */
package com.obvelin.tagitgame.UI.MainActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends IMainActivity> implements Factory<MainPresenter<V>> {
  private final MembersInjector<MainPresenter<V>> mainPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter<V>> mainPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter<V> get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // only after the constructor has run with the data manager.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static helper that wraps the two providers in a new factory; V is fixed by the caller.
   */
  public static <V extends IMainActivity> Factory<MainPresenter<V>> create(
      MembersInjector<MainPresenter<V>> mainPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new MainPresenter_Factory<V>(mainPresenterMembersInjector, dataManagerProvider);
  }
}
