/*
 * Dagger factory for SearchUserPresenter. get builds a new presenter from the data manager
 * supplied by its provider, then runs the members injector over it before returning it. create is
 * a static shorthand for the constructor.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory<v extends ISearchUserFragment>
    implements Factory<SearchUserPresenter<v>> {
  private final MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public SearchUserPresenter_Factory(
      MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.searchUserPresenterMembersInjector = searchUserPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchUserPresenter<v> get() {
    // Constructor injection happens first, then member injection runs on the built object. Each
    // call to get returns a new instance.
    return MembersInjectors.injectMembers(
        searchUserPresenterMembersInjector, new SearchUserPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends ISearchUserFragment> Factory<SearchUserPresenter<v>> create(
      MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new SearchUserPresenter_Factory<v>(searchUserPresenterMembersInjector, dataManagerProvider);
  }
}
