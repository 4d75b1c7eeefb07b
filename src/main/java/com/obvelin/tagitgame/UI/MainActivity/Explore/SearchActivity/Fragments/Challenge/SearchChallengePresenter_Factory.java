/*
 * Dagger factory for the presenter. Each call to get builds a new presenter with the data manager
 * currently supplied by the provider, then runs the members injector on it before returning it.
 * The static create method only wraps the two dependencies, and nothing is built until get is
 * called.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchChallengePresenter_Factory<v extends ISearchChallengeFragment>
    implements Factory<SearchChallengePresenter<v>> {
  private final MembersInjector<SearchChallengePresenter<v>> searchChallengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public SearchChallengePresenter_Factory(
      MembersInjector<SearchChallengePresenter<v>> searchChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.searchChallengePresenterMembersInjector = searchChallengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchChallengePresenter<v> get() {
    // Constructor injection happens first, then members injection runs on that same new instance.
    return MembersInjectors.injectMembers(
        searchChallengePresenterMembersInjector,
        new SearchChallengePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends ISearchChallengeFragment> Factory<SearchChallengePresenter<v>> create(
      MembersInjector<SearchChallengePresenter<v>> searchChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new SearchChallengePresenter_Factory<v>(
        searchChallengePresenterMembersInjector, dataManagerProvider);
  }
}
