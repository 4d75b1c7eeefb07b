/*
 * Produces ICountryRankingPresenter<ICountryRanking> by drawing a CountryRankingPresenter from its
 * provider and running it through FragmentModule.ProvideFriendsRankingPresenter, then
 * null-checking the result. Both references are set once in the constructor.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFriendsRankingPresenterFactory implements Factory<ICountryRankingPresenter<ICountryRanking>> {
    private final FragmentModule module;

    /**
     * Holds a provider of CountryRankingPresenter<ICountryRanking>, the parameter type of
     * ProvideFriendsRankingPresenter.
     */
    private final Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider;

    public FragmentModule_ProvideFriendsRankingPresenterFactory(FragmentModule module, Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider) {
        this.module = module;
        this.friendsRankingPresenterProvider = friendsRankingPresenterProvider;
    }

    @Override
    public ICountryRankingPresenter<ICountryRanking> get() {
        // Each call fetches from the provider again before calling the module method. A null
        // coming through raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.ProvideFriendsRankingPresenter(friendsRankingPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry that builds the factory from the same module and provider pair the constructor
     * takes.
     */
    public static Factory<ICountryRankingPresenter<ICountryRanking>> create(FragmentModule module, Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider) {
        return new FragmentModule_ProvideFriendsRankingPresenterFactory(module, friendsRankingPresenterProvider);
    }
}
