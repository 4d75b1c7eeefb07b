/*
 * Dagger members injector that fills the video activity's package-visible mPresenter field from a
 * presenter provider. injectMembers rejects a null activity with a NullPointerException. The
 * static injectMPresenter sets the same field from a provider given at the call.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeProofVideoActivity_MembersInjector
    implements MembersInjector<ChallengeProofVideoActivity> {
  private final Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>>
      mPresenterProvider;

  public ChallengeProofVideoActivity_MembersInjector(
      Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeProofVideoActivity> create(
      Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> mPresenterProvider) {
    return new ChallengeProofVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeProofVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for a presenter; whether that is a new object depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChallengeProofVideoActivity instance,
      Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
