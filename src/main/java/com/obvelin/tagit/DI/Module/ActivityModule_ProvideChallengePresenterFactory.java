/*
 * Turns the concrete ChallengePresenter into the IChallengePresenter<IChallengeActivity> binding
 * by calling ActivityModule.ProvideChallengePresenter with a value from the stored provider on
 * each get(), throwing if the module returns null.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengePresenterFactory implements Factory<IChallengePresenter<IChallengeActivity>> {
  private final ActivityModule module;

  private final Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider;

  public ActivityModule_ProvideChallengePresenterFactory(
      ActivityModule module,
      Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider) {
    this.module = module;
    this.challengePresenterProvider = challengePresenterProvider;
  }

  @Override
  public IChallengePresenter<IChallengeActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideChallengePresenter(challengePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory; it does not call
   * either of them, so no presenter is built until get() runs.
   */
  public static Factory<IChallengePresenter<IChallengeActivity>> create(
      ActivityModule module,
      Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider) {
    return new ActivityModule_ProvideChallengePresenterFactory(module, challengePresenterProvider);
  }
}
