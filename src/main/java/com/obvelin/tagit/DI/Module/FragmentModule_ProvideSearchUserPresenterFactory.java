/*
 * Supplies the user-search presenter as an ISearchUserPresenter. Each get obtains a
 * SearchUserPresenter from the stored provider and passes it through
 * FragmentModule.ProvideSearchUserPresenter. The return value is then null-checked before it is
 * returned. Nothing is created at construction time; only the module and provider are kept.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideSearchUserPresenterFactory implements Factory<ISearchUserPresenter<ISearchUserFragment>> {
  private final FragmentModule module;

  /**
   * Queried once per get, so whether the same SearchUserPresenter comes back each time rests on
   * this provider's scope.
   */
  private final Provider<SearchUserPresenter<ISearchUserFragment>> searchUserPresenterProvider;

  public FragmentModule_ProvideSearchUserPresenterFactory(
      FragmentModule module,
      Provider<SearchUserPresenter<ISearchUserFragment>> searchUserPresenterProvider) {
    this.module = module;
    this.searchUserPresenterProvider = searchUserPresenterProvider;
  }

  @Override
  public ISearchUserPresenter<ISearchUserFragment> get() {
    // A null from ProvideSearchUserPresenter triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ProvideSearchUserPresenter(searchUserPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchUserPresenter<ISearchUserFragment>> create(
      FragmentModule module,
      Provider<SearchUserPresenter<ISearchUserFragment>> searchUserPresenterProvider) {
    // Same as the constructor; a null argument here surfaces only when get is first called.
    return new FragmentModule_ProvideSearchUserPresenterFactory(module, searchUserPresenterProvider);
  }
}
