/*
 * Sets the Home fragment's mPresenter field from a provider of presenters, taking one value from
 * the provider per injection.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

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

  /**
   * A null fragment is rejected with a NullPointerException before the field is touched.
   */
  @Override
  public void injectMembers(Home instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field from a given provider, without the null check.
   */
  public static void injectMPresenter(
      Home instance, Provider<HomePresenter<IHome>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
