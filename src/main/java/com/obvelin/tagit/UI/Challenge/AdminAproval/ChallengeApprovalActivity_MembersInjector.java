/*
 * Injects the presenter into the activity's mPresenter field by taking a value from the supplied
 * provider. The activity triggers this through its component in onCreate. injectMembers rejects a
 * null activity with a NullPointerException. Each call asks the provider again, so whether the
 * activity gets a fresh presenter depends on the provider.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeApprovalActivity_MembersInjector
    implements MembersInjector<ChallengeApprovalActivity> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider per call and doing no null check on
   * the activity.
   */
  public static void injectMPresenter(
      ChallengeApprovalActivity instance,
      Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
