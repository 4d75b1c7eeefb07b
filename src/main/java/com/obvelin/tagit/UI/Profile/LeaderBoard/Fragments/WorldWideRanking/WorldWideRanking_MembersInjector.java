/*
 * Sets the worldwide fragment's mPresenter field from a provider. injectMembers rejects a null
 * fragment, while the static injectMPresenter assigns without that check.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldWideRanking_MembersInjector
        implements MembersInjector<WorldWideRanking> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so sharing depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(WorldWideRanking instance,
      Provider<WorldWideRankingPresenter<IWorldWideRanking>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
