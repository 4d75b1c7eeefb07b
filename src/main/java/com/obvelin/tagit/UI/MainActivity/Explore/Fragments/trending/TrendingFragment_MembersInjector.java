/*
 * Sets a TrendingFragment's mPresenter from a Provider. injectMembers uses the held provider, and
 * injectMPresenter takes one directly.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingFragment_MembersInjector implements MembersInjector<TrendingFragment> {

  private final Provider<TrendingPresenter<ITrendingFragment>> mPresenterProvider;

  public TrendingFragment_MembersInjector(
      Provider<TrendingPresenter<ITrendingFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendingFragment> create(
      Provider<TrendingPresenter<ITrendingFragment>> mPresenterProvider) {
    return new TrendingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    // A null fragment throws with a descriptive message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how it is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TrendingFragment instance, Provider<TrendingPresenter<ITrendingFragment>> mPresenterProvider) {
    // This path has no null check, so a null instance throws from the assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
