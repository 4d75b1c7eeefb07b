/*
 * Sets the fragment's presenter field from a provider, for use by the dependency injection graph.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchChallengeFragment_MembersInjector
        implements MembersInjector<SearchChallengeFragment> {
  private final Provider<SearchChallengePresenter<ISearchChallengeFragment>> mPresenterProvider;

  public SearchChallengeFragment_MembersInjector(
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchChallengeFragment> create(
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> mPresenterProvider) {
    return new SearchChallengeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchChallengeFragment instance) {
    // A null target fails at once with a clear message instead of a bare null dereference on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes whatever the provider returns at that moment, so the fragment gets its
    // presenter only when injection runs.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same field assignment for a given instance, but without the null check.
   */
  public static void injectMPresenter(
      SearchChallengeFragment instance,
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
