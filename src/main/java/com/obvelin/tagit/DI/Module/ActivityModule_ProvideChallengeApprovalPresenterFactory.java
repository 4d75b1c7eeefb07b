/*
 * Resolves IChallengeApprovalPresenter<IChallengeApprovalActivity> for the graph. get() takes a
 * ChallengeApprovalPresenter from the held provider, runs it through
 * ActivityModule.ProvideChallengeApprovalPresenter, and returns that result once it is known not
 * to be null.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengeApprovalPresenterFactory implements Factory<IChallengeApprovalPresenter<IChallengeApprovalActivity>> {
  private final ActivityModule module;

  private final Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider;

  public ActivityModule_ProvideChallengeApprovalPresenterFactory(
      ActivityModule module,
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider) {
    this.module = module;
    this.challengeApprovalPresenterProvider = challengeApprovalPresenterProvider;
  }

  @Override
  public IChallengeApprovalPresenter<IChallengeApprovalActivity> get() {
    // Each call repeats both steps, so two requests give the same presenter only if the provider
    // itself returns the same instance; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.ProvideChallengeApprovalPresenter(challengeApprovalPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChallengeApprovalPresenter<IChallengeApprovalActivity>> create(
      ActivityModule module,
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider) {
    return new ActivityModule_ProvideChallengeApprovalPresenterFactory(module, challengeApprovalPresenterProvider);
  }
}
