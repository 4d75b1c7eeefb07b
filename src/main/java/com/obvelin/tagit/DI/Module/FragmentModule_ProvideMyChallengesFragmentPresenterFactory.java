/*
 * Supplies the my-challenges presenter under its interface type. It takes a concrete
 * MyChallengesFragmentPresenter from the injected provider and hands it to
 * FragmentModule.ProvideMyChallengesFragmentPresenter, whose return value becomes the result. The
 * constructor, or create, only stores the module and provider; no presenter is built until get is
 * called.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.IMyChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.IMyChallengesFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideMyChallengesFragmentPresenterFactory implements Factory<IMyChallengesFragmentPresenter<IMyChallengesFragment>> {
  private final FragmentModule module;

  /**
   * Queried afresh on every get, so whether callers share one presenter instance depends on how
   * this provider is scoped, not on this class.
   */
  private final Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> myChallengesFragmentPresenterProvider;

  public FragmentModule_ProvideMyChallengesFragmentPresenterFactory(
      FragmentModule module,
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> myChallengesFragmentPresenterProvider) {
    this.module = module;
    this.myChallengesFragmentPresenterProvider = myChallengesFragmentPresenterProvider;
  }

  @Override
  public IMyChallengesFragmentPresenter<IMyChallengesFragment> get() {
    // If the module method returns null, Dagger's checkNotNull throws a NullPointerException with
    // this message, so a null never reaches the injected fragment.
    return Preconditions.checkNotNull(
        module.ProvideMyChallengesFragmentPresenter(myChallengesFragmentPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyChallengesFragmentPresenter<IMyChallengesFragment>> create(
      FragmentModule module,
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> myChallengesFragmentPresenterProvider) {
    // Same effect as calling the constructor; neither argument is null-checked here, so a null
    // module or provider fails only on the first get.
    return new FragmentModule_ProvideMyChallengesFragmentPresenterFactory(module, myChallengesFragmentPresenterProvider);
  }
}
