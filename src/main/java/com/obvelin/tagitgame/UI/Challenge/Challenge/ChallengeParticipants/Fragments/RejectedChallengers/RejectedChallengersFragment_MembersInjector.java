/*
 * Fills the fragment's injected presenter field. Each injectMembers call takes one presenter from
 * the provider held since construction. The static injectMPresenter does the same assignment with
 * a provider passed in for that call.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectedChallengersFragment_MembersInjector implements MembersInjector<RejectedChallengersFragment> {
  private final Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> mPresenterProvider;

  public RejectedChallengersFragment_MembersInjector(
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RejectedChallengersFragment> create(
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> mPresenterProvider) {
    return new RejectedChallengersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RejectedChallengersFragment instance) {
    // A null fragment is refused with a NullPointerException rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(RejectedChallengersFragment instance,
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
