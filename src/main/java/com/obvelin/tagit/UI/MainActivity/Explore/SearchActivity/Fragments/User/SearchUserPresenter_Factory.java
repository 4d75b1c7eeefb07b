/*
 * Builds SearchUserPresenter instances for injection. get creates a new presenter from the
 * IDataManager the provider supplies, then runs the members injector on it before returning it.
 * create is the static entry point that pairs a members injector with that provider.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory<v extends ISearchUserFragment> implements Factory<SearchUserPresenter<v>> {
  private final MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector;

  private final Provider<IDataManager> iDataManagerProvider;

  public SearchUserPresenter_Factory(
      MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector,
      Provider<IDataManager> iDataManagerProvider) {
    this.searchUserPresenterMembersInjector = searchUserPresenterMembersInjector;
    this.iDataManagerProvider = iDataManagerProvider;
  }

  @Override
  public SearchUserPresenter<v> get() {
    // injectMembers returns the same instance it received once its members are set, so each call
    // hands back a newly built, injected presenter.
    return MembersInjectors.injectMembers(
        searchUserPresenterMembersInjector, new SearchUserPresenter<v>(iDataManagerProvider.get()));
  }

  public static <v extends ISearchUserFragment> Factory<SearchUserPresenter<v>> create(
      MembersInjector<SearchUserPresenter<v>> searchUserPresenterMembersInjector,
      Provider<IDataManager> iDataManagerProvider) {
    return new SearchUserPresenter_Factory<v>(searchUserPresenterMembersInjector, iDataManagerProvider);
  }
}
