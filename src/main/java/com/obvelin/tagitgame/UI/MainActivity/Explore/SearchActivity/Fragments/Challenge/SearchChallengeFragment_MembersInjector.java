/*
 * Dagger members injector that fills the fragment's package-visible mPresenter field from the
 * presenter provider. injectMembers rejects a null fragment with a NullPointerException. The
 * static injectMPresenter sets the field directly and has no null check.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchChallengeFragment_MembersInjector implements MembersInjector<SearchChallengeFragment> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SearchChallengeFragment instance,
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
