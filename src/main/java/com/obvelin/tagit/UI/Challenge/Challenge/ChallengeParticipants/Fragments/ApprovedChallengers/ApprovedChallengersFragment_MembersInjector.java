/*
 * Sets the fragment's presenter field from a provider, the step that the fragment's Inject call on
 * its component performs before the fragment attaches itself. Each injectMembers call draws one
 * presenter from the provider.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovedChallengersFragment_MembersInjector implements MembersInjector<ApprovedChallengersFragment> {
  private final Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> mPresenterProvider;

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
    // Rejects a null target with a NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant of the same write, for callers that hold a provider instead of this injector.
   */
  public static void injectMPresenter(
      ApprovedChallengersFragment instance,
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
