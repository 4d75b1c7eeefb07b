/*
 * Sets the presenter field of ApprovedChallengersFragment from a provider, either through an
 * injector built by create or through the static injectMPresenter helper. Each injection calls the
 * provider's get once and assigns the result directly to the package-visible field.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovedChallengersFragment_MembersInjector
    implements MembersInjector<ApprovedChallengersFragment> {
  private final Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>>
      mPresenterProvider;

  public ApprovedChallengersFragment_MembersInjector(
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApprovedChallengersFragment> create(
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> mPresenterProvider) {
    return new ApprovedChallengersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovedChallengersFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, without the null check.
   */
  public static void injectMPresenter(
      ApprovedChallengersFragment instance,
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
