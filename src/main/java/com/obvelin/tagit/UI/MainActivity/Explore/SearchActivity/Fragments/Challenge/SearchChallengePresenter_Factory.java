/*
 * Builds challenge search presenters for the injection graph. Each get() creates a new presenter
 * with the data manager from its provider, then runs the members injector on it before returning
 * it.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchChallengePresenter_Factory<v extends ISearchChallengeFragment>
    implements Factory<SearchChallengePresenter<v>> {
  private final MembersInjector<SearchChallengePresenter<v>>
      searchChallengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public SearchChallengePresenter_Factory(
      MembersInjector<SearchChallengePresenter<v>> searchChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.searchChallengePresenterMembersInjector = searchChallengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchChallengePresenter<v> get() {
    // The presenter is built first and the members injector runs on that same instance, which is
    // then returned.
    return MembersInjectors.injectMembers(
        searchChallengePresenterMembersInjector,
        new SearchChallengePresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static helper that wraps the constructor so callers can keep the presenter type parameter.
   */
  public static <v extends ISearchChallengeFragment> Factory<SearchChallengePresenter<v>> create(
      MembersInjector<SearchChallengePresenter<v>> searchChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new SearchChallengePresenter_Factory<v>(
        searchChallengePresenterMembersInjector, dataManagerProvider);
  }
}
