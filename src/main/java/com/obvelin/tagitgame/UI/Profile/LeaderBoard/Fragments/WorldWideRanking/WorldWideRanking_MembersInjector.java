/*
 * Sets the @Inject presenter field on a WorldWideRanking fragment from a provider, either through
 * injectMembers or through the static injectMPresenter helper.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldWideRanking_MembersInjector implements MembersInjector<WorldWideRanking> {
  private final Provider<WorldWideRankingPresenter<IWorldWideRanking>> mPresenterProvider;

  public WorldWideRanking_MembersInjector(
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorldWideRanking> create(
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> mPresenterProvider) {
    return new WorldWideRanking_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorldWideRanking instance) {
    // A null fragment fails fast with a descriptive NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WorldWideRanking instance,
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> mPresenterProvider) {
    // Unlike injectMembers, this helper writes the field without checking the instance for null.
    instance.mPresenter = mPresenterProvider.get();
  }
}
