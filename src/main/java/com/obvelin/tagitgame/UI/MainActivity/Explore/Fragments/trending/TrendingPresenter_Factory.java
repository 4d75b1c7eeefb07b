/*
 * Produces TrendingPresenter instances for injection. get builds a new presenter from the
 * IDataManager the provider currently supplies, then runs the members injector over it before
 * returning it. create is a static shortcut for the constructor. Every get call constructs a
 * separate presenter.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendingPresenter_Factory<V extends ITrendingFragment> implements Factory<TrendingPresenter<V>> {
  private final MembersInjector<TrendingPresenter<V>> trendingPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public TrendingPresenter_Factory(
      MembersInjector<TrendingPresenter<V>> trendingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.trendingPresenterMembersInjector = trendingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrendingPresenter<V> get() {
    // Constructor injection happens first, then field injection runs on the finished instance.
    return MembersInjectors.injectMembers(
        trendingPresenterMembersInjector, new TrendingPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends ITrendingFragment> Factory<TrendingPresenter<V>> create(
      MembersInjector<TrendingPresenter<V>> trendingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new TrendingPresenter_Factory<V>(trendingPresenterMembersInjector, dataManagerProvider);
  }
}
