/*
 * Fills the fragment's mPresenter field from a provider. injectMembers rejects a null fragment,
 * while the static injectMPresenter does the same assignment without that check.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryRanking_MembersInjector
        implements MembersInjector<CountryRanking> {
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
        if (instance == null) {
            // Fails early with a clear message instead of a bare dereference error.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every call, so whether fragments share a presenter depends on the
        // provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(CountryRanking instance,
                                        Provider<CountryRankingPresenter<ICountryRanking>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
