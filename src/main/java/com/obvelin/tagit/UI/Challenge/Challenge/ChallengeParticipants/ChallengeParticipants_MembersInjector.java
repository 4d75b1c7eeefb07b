/*
 * Fills the injected mPresenter field of ChallengeParticipants from a provider, taking a new value
 * from provider.get() on each injection.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeParticipants_MembersInjector implements MembersInjector<ChallengeParticipants> {
  private final Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> mPresenterProvider;

  public ChallengeParticipants_MembersInjector(
      Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeParticipants> create(
      Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> mPresenterProvider) {
    return new ChallengeParticipants_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeParticipants instance) {
    // A null target is rejected with a NullPointerException that carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for this single field. Unlike injectMembers it does no null check, so a null
   * instance fails on the assignment itself.
   */
  public static void injectMPresenter(ChallengeParticipants instance, Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
