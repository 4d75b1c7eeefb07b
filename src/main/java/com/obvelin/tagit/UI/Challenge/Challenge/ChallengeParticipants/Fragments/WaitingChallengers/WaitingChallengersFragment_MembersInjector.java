/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null target and
 * then takes a value from the provider on every call. create and the constructor only keep the
 * provider, and injectMPresenter offers the same field write as a static call.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingChallengersFragment_MembersInjector
    implements MembersInjector<WaitingChallengersFragment> {
  private final Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>>
      mPresenterProvider;

  public WaitingChallengersFragment_MembersInjector(
      Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitingChallengersFragment> create(
      Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> mPresenterProvider) {
    return new WaitingChallengersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitingChallengersFragment instance) {
    // Fails at once with a clear message if the target is null, before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field directly; it does not check the instance for null.
   */
  public static void injectMPresenter(
      WaitingChallengersFragment instance,
      Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
