/*
 * Builds LocationPresenter instances for Dagger: the constructor receives the IDataManager taken
 * from dataManagerProvider, then the members injector runs on the new object. The view type V is
 * only carried through the generics.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the current data manager.
 */
public final class LocationPresenter_Factory<V extends ILocationActivty> implements Factory<LocationPresenter<V>> {
  private final MembersInjector<LocationPresenter<V>> locationPresenterMembersInjector;

  /**
   * Queried on every get(), never cached here.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter<V>> locationPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.locationPresenterMembersInjector = locationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LocationPresenter<V> get() {
    // Construction comes first, so any member injection runs after the constructor has already
    // stored the data manager and looked up FirebaseAuth.
    return MembersInjectors.injectMembers(
        locationPresenterMembersInjector, new LocationPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends ILocationActivty> Factory<LocationPresenter<V>> create(
      MembersInjector<LocationPresenter<V>> locationPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new LocationPresenter_Factory<V>(locationPresenterMembersInjector, dataManagerProvider);
  }
}
