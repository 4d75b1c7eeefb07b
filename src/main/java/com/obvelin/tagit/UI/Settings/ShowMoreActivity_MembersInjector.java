/*
 * Fills the presenter field of the settings screen from a provider, taking a new value from the
 * provider on each injection.
 */
package com.obvelin.tagit.UI.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowMoreActivity_MembersInjector
    implements MembersInjector<ShowMoreActivity> {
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
    // A null target is rejected before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectMPresenter(
      ShowMoreActivity instance,
      Provider<ShowMorePresenter<IShowMoreActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
