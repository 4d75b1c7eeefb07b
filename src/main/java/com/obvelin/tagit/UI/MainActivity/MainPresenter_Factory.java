/*
 * Dagger factory for MainPresenter: each get call asks dataManagerProvider for an IDataManager,
 * builds a new MainPresenter around it, then runs the members injector over the new object before
 * returning it. The type parameter V only carries the view type through, so one factory class
 * serves any IMainActivity subtype; create is a static shorthand for the constructor.
 */
package com.obvelin.tagit.UI.MainActivity;

import com.obvelin.tagit.DataManager.IDataManager;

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
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IMainActivity> Factory<MainPresenter<V>> create(
      MembersInjector<MainPresenter<V>> mainPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new MainPresenter_Factory<V>(mainPresenterMembersInjector, dataManagerProvider);
  }
}
