/*
 * Sets the fragment's presenter field from a Provider. This happens either through an instance
 * made with create and then injectMembers, or through the static injectMPresenter. Each call asks
 * the provider again, so whether fragments share a presenter depends on that provider.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field has package access in TrendingFragment, which is why this class sits in the same
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TrendingFragment instance, Provider<TrendingPresenter<ITrendingFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
