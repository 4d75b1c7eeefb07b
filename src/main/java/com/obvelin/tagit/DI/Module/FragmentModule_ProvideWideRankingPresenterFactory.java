/*
 * Provides the worldwide-ranking presenter under the IWorldWideRankingPresenter interface. get
 * takes a WorldWideRankingPresenter from the stored provider and passes it to
 * FragmentModule.ProvideWideRankingPresenter. The module's result is returned once it passes a
 * null check. The module and provider are set once, by the constructor or create.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideWideRankingPresenterFactory implements Factory<IWorldWideRankingPresenter<IWorldWideRanking>> {
  private final FragmentModule module;

  /**
   * Each get calls this provider again, so instance sharing depends on its scope.
   */
  private final Provider<WorldWideRankingPresenter<IWorldWideRanking>> worldWideRankingPresenterProvider;

  public FragmentModule_ProvideWideRankingPresenterFactory(
      FragmentModule module,
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> worldWideRankingPresenterProvider) {
    this.module = module;
    this.worldWideRankingPresenterProvider = worldWideRankingPresenterProvider;
  }

  @Override
  public IWorldWideRankingPresenter<IWorldWideRanking> get() {
    // A null from ProvideWideRankingPresenter causes checkNotNull to throw a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(module.ProvideWideRankingPresenter(worldWideRankingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorldWideRankingPresenter<IWorldWideRanking>> create(
      FragmentModule module,
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> worldWideRankingPresenterProvider) {
    // Same result as calling the constructor directly.
    return new FragmentModule_ProvideWideRankingPresenterFactory(module, worldWideRankingPresenterProvider);
  }
}
