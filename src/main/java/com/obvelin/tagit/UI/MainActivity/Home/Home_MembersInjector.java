/*
 * Sets Home's mPresenter field from a provider. injectMembers rejects a null fragment with a
 * NullPointerException, while the static injectMPresenter writes the field without that check.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<HomePresenter<IHome>> mPresenterProvider;

  public Home_MembersInjector(Provider<HomePresenter<IHome>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Home> create(Provider<HomePresenter<IHome>> mPresenterProvider) {
    return new Home_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a presenter on every call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(Home instance, Provider<HomePresenter<IHome>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
