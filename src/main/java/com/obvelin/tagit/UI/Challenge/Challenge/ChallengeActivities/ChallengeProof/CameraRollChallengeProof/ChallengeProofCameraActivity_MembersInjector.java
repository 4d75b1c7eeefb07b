/*
 * Assigns the activity's mPresenter field from a Provider. Each injection calls get() once, so
 * whether the activity receives a new or a shared presenter depends on the provider. injectMembers
 * throws NullPointerException for a null target before assigning, while the static
 * injectMPresenter performs the same assignment without that check.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeProofCameraActivity_MembersInjector implements MembersInjector<ChallengeProofCameraActivity> {
  private final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider;

  public ChallengeProofCameraActivity_MembersInjector(
      Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeProofCameraActivity> create(
      Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider) {
    return new ChallengeProofCameraActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeProofCameraActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChallengeProofCameraActivity instance,
      Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
