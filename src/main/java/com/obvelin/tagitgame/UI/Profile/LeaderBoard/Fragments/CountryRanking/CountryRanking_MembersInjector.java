/*
 * Sets the @Inject presenter field on a CountryRanking fragment from a provider, either through
 * injectMembers or through the static injectMPresenter helper.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryRanking_MembersInjector implements MembersInjector<CountryRanking> {
  private final Provider<CountryRankingPresenter<ICountryRanking>> mPresenterProvider;

  public CountryRanking_MembersInjector(
      Provider<CountryRankingPresenter<ICountryRanking>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CountryRanking> create(
      Provider<CountryRankingPresenter<ICountryRanking>> mPresenterProvider) {
    return new CountryRanking_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CountryRanking instance) {
    // A null fragment fails fast with a descriptive NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CountryRanking instance, Provider<CountryRankingPresenter<ICountryRanking>> mPresenterProvider) {
    // Unlike injectMembers, this helper does not check the instance for null before writing the
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }
}
