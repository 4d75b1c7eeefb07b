/*
 * Builds the all-challengers presenter for a challenge's participant list, typed as
 * IAllChallengersPresenter. On each get, an AllChallengersPresenter from the stored provider is
 * passed to FragmentModule.ProvideOtherChallengersPresenter. The result is returned only if it is
 * non-null. The stored module and provider never change after construction.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideOtherChallengersPresenterFactory implements Factory<IAllChallengersPresenter<IAllChallengersFragment>> {
  private final FragmentModule module;

  /**
   * Supplies the concrete AllChallengersPresenter that the module method receives; it is called
   * once per get.
   */
  private final Provider<AllChallengersPresenter<IAllChallengersFragment>> otherChallengersPresenterProvider;

  public FragmentModule_ProvideOtherChallengersPresenterFactory(
      FragmentModule module,
      Provider<AllChallengersPresenter<IAllChallengersFragment>> otherChallengersPresenterProvider) {
    this.module = module;
    this.otherChallengersPresenterProvider = otherChallengersPresenterProvider;
  }

  @Override
  public IAllChallengersPresenter<IAllChallengersFragment> get() {
    // The provider lookup runs before the module call, and a null result throws a
    // NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.ProvideOtherChallengersPresenter(otherChallengersPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAllChallengersPresenter<IAllChallengersFragment>> create(
      FragmentModule module,
      Provider<AllChallengersPresenter<IAllChallengersFragment>> otherChallengersPresenterProvider) {
    // Equivalent to the constructor and adds no caching, so repeated get calls on the returned
    // factory repeat the whole lookup.
    return new FragmentModule_ProvideOtherChallengersPresenterFactory(module, otherChallengersPresenterProvider);
  }
}
