/*
 * Dagger members injector for LocationActivity: it holds the presenter provider and assigns its
 * result to mPresenter on each injection.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets LocationActivity.mPresenter from its provider.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationPresenter<ILocationActivty>> mPresenterProvider;

  public LocationActivity_MembersInjector(Provider<LocationPresenter<ILocationActivty>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter<ILocationActivty>> mPresenterProvider) {
    return new LocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // Rejects a null activity before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() each time, so with LocationPresenter_Factory as the provider every injection
    // gets a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMPresenter(
      LocationActivity instance, Provider<LocationPresenter<ILocationActivty>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
