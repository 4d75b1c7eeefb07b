/*
 * Supplies IFinalStepPresenter<IFinalStep> by pulling a FinalStepPresenter from its Provider and
 * passing it through FragmentModule.ProvideFinalStepPresenter on each get(), with no caching.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFinalStepPresenterFactory implements Factory<IFinalStepPresenter<IFinalStep>> {
  private final FragmentModule module;

  /**
   * The concrete final-step presenter source, queried once per get().
   */
  private final Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider;

  public FragmentModule_ProvideFinalStepPresenterFactory(FragmentModule module,
      Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider) {
    this.module = module;
    this.finalStepPresenterProvider = finalStepPresenterProvider;
  }

  @Override
  public IFinalStepPresenter<IFinalStep> get() {
    // The module method returns its argument unchanged; the null check makes a null result throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ProvideFinalStepPresenter(finalStepPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that mirrors the constructor.
   */
  public static Factory<IFinalStepPresenter<IFinalStep>> create(FragmentModule module,
      Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider) {
    return new FragmentModule_ProvideFinalStepPresenterFactory(module, finalStepPresenterProvider);
  }
}
