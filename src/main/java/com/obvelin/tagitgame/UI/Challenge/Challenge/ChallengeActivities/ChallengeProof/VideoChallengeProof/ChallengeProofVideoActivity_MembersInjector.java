/*
 * Supplies the video activity's presenter field from a Provider, either through the instance
 * method injectMembers or through the static injectMPresenter.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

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

  /**
   * Static entry point that wraps the given provider in a new injector.
   */
  public static MembersInjector<ChallengeProofVideoActivity> create(
      Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> mPresenterProvider) {
    return new ChallengeProofVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeProofVideoActivity instance) {
    // A null target fails fast with a NullPointerException instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so any sharing between instances depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on the instance.
   */
  public static void injectMPresenter(
      ChallengeProofVideoActivity instance,
      Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
