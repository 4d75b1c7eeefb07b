/*
 * Provides the challenge-search presenter under the ISearchChallengePreseneter interface. get
 * pulls a SearchChallengePresenter from the stored provider and feeds it to
 * FragmentModule.ProvideSearchChallengePreseneter. The module's return value is then null-checked
 * and returned. The module and provider are set once and read on every get.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengePreseneter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideSearchChallengePreseneterFactory implements Factory<ISearchChallengePreseneter<ISearchChallengeFragment>> {
  private final FragmentModule module;

  /**
   * Source of the concrete SearchChallengePresenter; each get calls it again rather than keeping
   * an earlier instance.
   */
  private final Provider<SearchChallengePresenter<ISearchChallengeFragment>> searchChallengePreseneterProvider;

  public FragmentModule_ProvideSearchChallengePreseneterFactory(
      FragmentModule module,
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> searchChallengePreseneterProvider) {
    this.module = module;
    this.searchChallengePreseneterProvider = searchChallengePreseneterProvider;
  }

  @Override
  public ISearchChallengePreseneter<ISearchChallengeFragment> get() {
    // When the module method returns null, a NullPointerException with this message is thrown
    // instead of handing null to the search fragment.
    return Preconditions.checkNotNull(
        module.ProvideSearchChallengePreseneter(searchChallengePreseneterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchChallengePreseneter<ISearchChallengeFragment>> create(
      FragmentModule module,
      Provider<SearchChallengePresenter<ISearchChallengeFragment>> searchChallengePreseneterProvider) {
    // Builds a factory identical to one made with the constructor.
    return new FragmentModule_ProvideSearchChallengePreseneterFactory(module, searchChallengePreseneterProvider);
  }
}
