/*
 * Dagger injector for MainActivity: it holds a provider of MainPresenter and, on injectMembers,
 * writes whatever the provider returns into MainActivity's package-private mPresenter field.
 */
package com.obvelin.tagit.UI.MainActivity;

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
    // A null activity fails at once with NullPointerException instead of when the field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter<IMainActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
