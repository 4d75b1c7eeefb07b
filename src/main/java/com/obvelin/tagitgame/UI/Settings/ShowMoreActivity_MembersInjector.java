/*
 * Sets ShowMoreActivity's package-visible mPresenter field from a Dagger provider and asks the
 * provider for an instance on each injection.
 */
package com.obvelin.tagitgame.UI.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowMoreActivity_MembersInjector implements MembersInjector<ShowMoreActivity> {
  private final Provider<ShowMorePresenter<IShowMoreActivity>> mPresenterProvider;

  public ShowMoreActivity_MembersInjector(
      Provider<ShowMorePresenter<IShowMoreActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowMoreActivity> create(
      Provider<ShowMorePresenter<IShowMoreActivity>> mPresenterProvider) {
    return new ShowMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowMoreActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static variant sets the same field without the null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectMPresenter(
      ShowMoreActivity instance, Provider<ShowMorePresenter<IShowMoreActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
