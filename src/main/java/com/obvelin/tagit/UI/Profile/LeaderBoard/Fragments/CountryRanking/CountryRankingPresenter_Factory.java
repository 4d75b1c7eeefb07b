/*
 * Builds CountryRankingPresenter instances for injection. Each get() constructs a new presenter
 * from the data manager the provider supplies at that moment. It then runs the presenter through
 * the members injector to fill its injected fields and returns it. create is a static shortcut for
 * the constructor.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountryRankingPresenter_Factory<v extends ICountryRanking>
        implements Factory<CountryRankingPresenter<v>> {
    private final MembersInjector<CountryRankingPresenter<v>>
            countryRankingPresenterMembersInjector;

    private final Provider<IDataManager> dataManagerProvider;

    public CountryRankingPresenter_Factory(
            MembersInjector<CountryRankingPresenter<v>> countryRankingPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        this.countryRankingPresenterMembersInjector = countryRankingPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CountryRankingPresenter<v> get() {
        // Returns the same presenter after injection, so each call yields a separate, fully
        // injected instance.
        return MembersInjectors.injectMembers(
                countryRankingPresenterMembersInjector,
                new CountryRankingPresenter<v>(dataManagerProvider.get()));
    }

    public static <v extends ICountryRanking> Factory<CountryRankingPresenter<v>> create(
            MembersInjector<CountryRankingPresenter<v>> countryRankingPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new CountryRankingPresenter_Factory<v>(
                countryRankingPresenterMembersInjector, dataManagerProvider);
    }
}
