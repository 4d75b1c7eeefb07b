/*
 * Builds NearByPresenter instances for Dagger. Each get() first asks the data manager provider for
 * a data manager, constructs the presenter with it, then passes that presenter through the members
 * injector before returning it. The type parameter only carries the view type through, and one
 * factory can hand out any number of presenters.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the current data manager.
 */
public final class NearByPresenter_Factory<v extends INearByFragment> implements Factory<NearByPresenter<v>> {
  private final MembersInjector<NearByPresenter<v>> nearByPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public NearByPresenter_Factory(
      MembersInjector<NearByPresenter<v>> nearByPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.nearByPresenterMembersInjector = nearByPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NearByPresenter<v> get() {
    // Constructor injection runs first and field injection second, so anything injected by the
    // members injector can rely on the data manager already being set.
    return MembersInjectors.injectMembers(
        nearByPresenterMembersInjector, new NearByPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends INearByFragment> Factory<NearByPresenter<v>> create(
      MembersInjector<NearByPresenter<v>> nearByPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new NearByPresenter_Factory<v>(nearByPresenterMembersInjector, dataManagerProvider);
  }
}
