/*
 * Fills the mPresenter field of a ChallengeApprovalActivity from a supplied presenter provider.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeApprovalActivity_MembersInjector implements MembersInjector<ChallengeApprovalActivity> {
  private final Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> mPresenterProvider;

  public ChallengeApprovalActivity_MembersInjector(
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeApprovalActivity> create(
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> mPresenterProvider) {
    return new ChallengeApprovalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeApprovalActivity instance) {
    // A null activity is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again and stores whatever instance it returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment; it takes the provider directly and skips the null check.
   */
  public static void injectMPresenter(
      ChallengeApprovalActivity instance,
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
