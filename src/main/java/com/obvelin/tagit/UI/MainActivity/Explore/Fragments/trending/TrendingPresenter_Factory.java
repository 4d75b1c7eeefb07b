/*
 * Builds TrendingPresenter instances for injection. Each get makes a new presenter with a data
 * manager taken from its provider. It then runs the members injector on that presenter and returns
 * it. The type variable lets one factory serve any view type extending ITrendingFragment.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendingPresenter_Factory<v extends ITrendingFragment>
    implements Factory<TrendingPresenter<v>> {
  private final MembersInjector<TrendingPresenter<v>> trendingPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public TrendingPresenter_Factory(
      MembersInjector<TrendingPresenter<v>> trendingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.trendingPresenterMembersInjector = trendingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrendingPresenter<v> get() {
    // The constructor dependency is resolved first; member injection then runs on the built
    // presenter, which is what gets returned, so no instance is reused between calls.
    return MembersInjectors.injectMembers(
        trendingPresenterMembersInjector, new TrendingPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point taking the same two providers as the constructor, keeping callers free of
   * the concrete factory type.
   */
  public static <v extends ITrendingFragment> Factory<TrendingPresenter<v>> create(
      MembersInjector<TrendingPresenter<v>> trendingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new TrendingPresenter_Factory<v>(trendingPresenterMembersInjector, dataManagerProvider);
  }
}
