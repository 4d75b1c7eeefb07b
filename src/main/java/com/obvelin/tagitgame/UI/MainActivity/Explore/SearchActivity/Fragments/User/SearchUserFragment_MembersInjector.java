/*
 * Dagger members injector that sets SearchUserFragment's mPresenter field from a provider. The
 * field is assigned directly, so it must not become private.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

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
    // The instance method rejects a null fragment with a NullPointerException. The static
    // injectMPresenter below does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SearchUserFragment instance,
      Provider<SearchUserPresenter<ISearchUserFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
