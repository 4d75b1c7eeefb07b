/*
 * Sets MainActivity's presenter field from a Provider. Each call asks the provider for a value, so
 * whether activities share one presenter depends on that provider.
 */
package com.obvelin.tagitgame.UI.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter<IMainActivity>> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter<IMainActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter<IMainActivity>> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant with no null check; a null instance fails on the field write instead.
   */
  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter<IMainActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
