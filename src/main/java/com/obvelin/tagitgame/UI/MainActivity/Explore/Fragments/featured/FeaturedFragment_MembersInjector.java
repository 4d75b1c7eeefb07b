/*
 * Sets FeaturedFragment's presenter field from a provider. injectMembers rejects a null fragment,
 * while the static injectMPresenter sets the same field without that check.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedFragment_MembersInjector implements MembersInjector<FeaturedFragment> {
  private final Provider<FeaturedPresenter<IFeaturedFragment>> mPresenterProvider;

  public FeaturedFragment_MembersInjector(
      Provider<FeaturedPresenter<IFeaturedFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeaturedFragment> create(
      Provider<FeaturedPresenter<IFeaturedFragment>> mPresenterProvider) {
    return new FeaturedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeaturedFragment instance) {
    // Throws before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether fragments share one presenter depends on that
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FeaturedFragment instance,
      Provider<FeaturedPresenter<IFeaturedFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
