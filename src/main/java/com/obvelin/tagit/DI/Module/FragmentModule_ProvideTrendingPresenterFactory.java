/*
 * Provides the trending presenter typed as ITrendingPresenter. It takes a TrendingPresenter from
 * the stored provider, passes it to FragmentModule.ProvideTrendingPresenter and returns the
 * non-null result. The two fields are fixed at construction and used together on every get.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.ITrendingFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.ITrendingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideTrendingPresenterFactory implements Factory<ITrendingPresenter<ITrendingFragment>> {
  private final FragmentModule module;

  /**
   * Called on each get; this factory keeps no instance of its own between calls.
   */
  private final Provider<TrendingPresenter<ITrendingFragment>> trendingPresenterProvider;

  public FragmentModule_ProvideTrendingPresenterFactory(
      FragmentModule module,
      Provider<TrendingPresenter<ITrendingFragment>> trendingPresenterProvider) {
    this.module = module;
    this.trendingPresenterProvider = trendingPresenterProvider;
  }

  @Override
  public ITrendingPresenter<ITrendingFragment> get() {
    // The provider's presenter becomes the module method's argument, and a null result makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.ProvideTrendingPresenter(trendingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITrendingPresenter<ITrendingFragment>> create(FragmentModule module,
      Provider<TrendingPresenter<ITrendingFragment>> trendingPresenterProvider) {
    return new FragmentModule_ProvideTrendingPresenterFactory(module, trendingPresenterProvider);
  }
}
