/*
 * Fills a NearByFragment's presenter field with whatever the held provider returns. One injector
 * serves any number of fragments and asks the provider again on each call, so the provider decides
 * whether fragments share a presenter.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets NearByFragment.mPresenter from its provider.
 */
public final class NearByFragment_MembersInjector implements MembersInjector<NearByFragment> {
  private final Provider<NearByPresenter<INearByFragment>> mPresenterProvider;

  public NearByFragment_MembersInjector(Provider<NearByPresenter<INearByFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearByFragment> create(
      Provider<NearByPresenter<INearByFragment>> mPresenterProvider) {
    return new NearByFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearByFragment instance) {
    // A null fragment fails here with a message, before the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static form for callers without an injector instance; unlike injectMembers it makes no null
   * check first.
   */
  public static void injectMPresenter(
      NearByFragment instance, Provider<NearByPresenter<INearByFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
