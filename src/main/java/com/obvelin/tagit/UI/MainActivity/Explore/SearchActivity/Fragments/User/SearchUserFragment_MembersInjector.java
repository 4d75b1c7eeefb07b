/*
 * Sets a SearchUserFragment's presenter field by asking the held Provider for a presenter, either
 * through the instance method or through the static helper.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<SearchUserPresenter<ISearchUserFragment>> mPresenterProvider;

  public SearchUserFragment_MembersInjector(
      Provider<SearchUserPresenter<ISearchUserFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<SearchUserPresenter<ISearchUserFragment>> mPresenterProvider) {
    return new SearchUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // Rejects a null target with a NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form with no null check; each call asks the provider again, so whether it returns a
   * fresh presenter depends on that provider.
   */
  public static void injectMPresenter(
      SearchUserFragment instance, Provider<SearchUserPresenter<ISearchUserFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
