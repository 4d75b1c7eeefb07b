/*
 * Yields IChallengesFragmentPresenter<IChallengesFragment> on each get() by taking a
 * ChallengesFragmenPresenter from its Provider and passing it through
 * FragmentModule.ProvideChallengesFragmentPresenter, rejecting a null result.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.IChallengesFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideChallengesFragmentPresenterFactory implements Factory<IChallengesFragmentPresenter<IChallengesFragment>> {
  private final FragmentModule module;

  /**
   * The provider is typed with the class name ChallengesFragmenPresenter as spelled, which must
   * match the concrete binding's key.
   */
  private final Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider;

  public FragmentModule_ProvideChallengesFragmentPresenterFactory(FragmentModule module,
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider) {
    this.module = module;
    this.challengesFragmentPresenterProvider = challengesFragmentPresenterProvider;
  }

  @Override
  public IChallengesFragmentPresenter<IChallengesFragment> get() {
    // Calls the provider, then the module method; a null return throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.ProvideChallengesFragmentPresenter(challengesFragmentPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same inputs as the constructor, returned as a Factory.
   */
  public static Factory<IChallengesFragmentPresenter<IChallengesFragment>> create(
      FragmentModule module,
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider) {
    return new FragmentModule_ProvideChallengesFragmentPresenterFactory(module, challengesFragmentPresenterProvider);
  }
}
