/*
 * Sets the fragment's presenter field from a provider. injectMembers checks its target and then
 * takes a value from the provider on every call. create and the constructor just keep the provider
 * for later calls, and injectMPresenter sets the field in one static step.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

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
    // A null target fails at once with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether the same presenter comes back is up to
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that writes the field directly; unlike injectMembers, it does no null check on the
   * instance.
   */
  public static void injectMPresenter(
      RejectedChallengersFragment instance,
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
