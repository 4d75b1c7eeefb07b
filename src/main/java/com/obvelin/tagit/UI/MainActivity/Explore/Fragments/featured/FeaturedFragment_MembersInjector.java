/*
 * Lets Dagger fill FeaturedFragment's injected presenter field. Each injection asks the provider
 * for a presenter and assigns it directly to the field, which is why mPresenter is package-visible
 * rather than private.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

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
    // Fails fast with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that have no injector instance; unlike injectMembers it does no null
   * check.
   */
  public static void injectMPresenter(
      FeaturedFragment instance,
      Provider<FeaturedPresenter<IFeaturedFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
