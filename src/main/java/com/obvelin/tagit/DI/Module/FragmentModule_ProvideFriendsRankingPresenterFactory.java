/*
 * Serves ICountryRankingPresenter<ICountryRanking> through
 * FragmentModule.ProvideFriendsRankingPresenter, feeding it a CountryRankingPresenter from a
 * Provider on every get() and rejecting a null result.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFriendsRankingPresenterFactory implements Factory<ICountryRankingPresenter<ICountryRanking>> {
  private final FragmentModule module;

  /**
   * Named after the module method, but it yields CountryRankingPresenter<ICountryRanking>,
   * matching that method's parameter type.
   */
  private final Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider;

  public FragmentModule_ProvideFriendsRankingPresenterFactory(FragmentModule module,
      Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider) {
    this.module = module;
    this.friendsRankingPresenterProvider = friendsRankingPresenterProvider;
  }

  @Override
  public ICountryRankingPresenter<ICountryRanking> get() {
    // Fetches the country ranking presenter, passes it through the module method, and throws
    // NullPointerException if the result is null.
    return Preconditions.checkNotNull(
        module.ProvideFriendsRankingPresenter(friendsRankingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same module and provider as the constructor.
   */
  public static Factory<ICountryRankingPresenter<ICountryRanking>> create(FragmentModule module,
      Provider<CountryRankingPresenter<ICountryRanking>> friendsRankingPresenterProvider) {
    return new FragmentModule_ProvideFriendsRankingPresenterFactory(module, friendsRankingPresenterProvider);
  }
}
