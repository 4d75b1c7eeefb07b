/*
 * Dagger factory that builds WorldWideRankingPresenter instances. get() constructs a new presenter
 * with the data manager from its provider, then applies the members injector before returning it.
 * Each call therefore yields a separate, fully injected instance.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorldWideRankingPresenter_Factory<v extends IWorldWideRanking> implements Factory<WorldWideRankingPresenter<v>> {
  private final MembersInjector<WorldWideRankingPresenter<v>> worldWideRankingPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public WorldWideRankingPresenter_Factory(
      MembersInjector<WorldWideRankingPresenter<v>> worldWideRankingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.worldWideRankingPresenterMembersInjector = worldWideRankingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WorldWideRankingPresenter<v> get() {
    // Constructor injection comes first; the members injector then fills any @Inject fields on the
    // new presenter.
    return MembersInjectors.injectMembers(
        worldWideRankingPresenterMembersInjector, new WorldWideRankingPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IWorldWideRanking> Factory<WorldWideRankingPresenter<v>> create(
      MembersInjector<WorldWideRankingPresenter<v>> worldWideRankingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    // create is the static entry point that wires the members injector and the data manager
    // provider into a factory.
    return new WorldWideRankingPresenter_Factory<v>(worldWideRankingPresenterMembersInjector, dataManagerProvider);
  }
}
