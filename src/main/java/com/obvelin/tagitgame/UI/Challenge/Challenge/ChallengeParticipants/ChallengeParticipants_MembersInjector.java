/*
 * Dagger injector that fills the fragment's mPresenter from a provider. injectMembers rejects a
 * null fragment with a NullPointerException, while the static injectMPresenter does the same
 * assignment with no null check.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so repeated injection may give a different presenter
    // depending on its scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChallengeParticipants instance,
      Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
