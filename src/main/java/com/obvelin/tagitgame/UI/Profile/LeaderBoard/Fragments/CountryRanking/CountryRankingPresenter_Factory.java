/*
 * Dagger factory that builds CountryRankingPresenter instances. get() constructs a new presenter
 * with the data manager from its provider, then runs the members injector on it before returning
 * it. Each call therefore yields a separate, fully injected instance.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountryRankingPresenter_Factory<v extends ICountryRanking> implements Factory<CountryRankingPresenter<v>> {
  private final MembersInjector<CountryRankingPresenter<v>> countryRankingPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public CountryRankingPresenter_Factory(
      MembersInjector<CountryRankingPresenter<v>> countryRankingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.countryRankingPresenterMembersInjector = countryRankingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CountryRankingPresenter<v> get() {
    // Constructor injection happens first; member injection then fills any @Inject fields on the
    // new object.
    return MembersInjectors.injectMembers(
        countryRankingPresenterMembersInjector, new CountryRankingPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends ICountryRanking> Factory<CountryRankingPresenter<v>> create(
      MembersInjector<CountryRankingPresenter<v>> countryRankingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    // create is the static entry point that wires the members injector and the data manager
    // provider into a factory.
    return new CountryRankingPresenter_Factory<v>(countryRankingPresenterMembersInjector, dataManagerProvider);
  }
}
