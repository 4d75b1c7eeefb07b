/*
 * Provides IChallengeProofCameraPresenter<IChallengeProofCameraActivity> to the graph. get()
 * obtains a ChallengeProofCameraPresenter from the stored provider, passes it to
 * ActivityModule.ProvideChallengeProofCameraPresenter, and returns the result after checking it is
 * not null; create builds the factory from the same two inputs.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengeProofCameraPresenterFactory implements Factory<IChallengeProofCameraPresenter<IChallengeProofCameraActivity>> {
  private final ActivityModule module;

  private final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider;

  /**
   * Both references are final and kept for the factory's lifetime, so it always calls into this
   * one module instance and the activity it holds.
   */
  public ActivityModule_ProvideChallengeProofCameraPresenterFactory(
      ActivityModule module,
      Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider) {
    this.module = module;
    this.challengeProofCameraPresenterProvider = challengeProofCameraPresenterProvider;
  }

  @Override
  public IChallengeProofCameraPresenter<IChallengeProofCameraActivity> get() {
    // Provider first, then module method, then the null check; nothing is stored between calls, so
    // each request runs all three steps again.
    return Preconditions.checkNotNull(
        module.ProvideChallengeProofCameraPresenter(challengeProofCameraPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChallengeProofCameraPresenter<IChallengeProofCameraActivity>> create(
      ActivityModule module,
      Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider) {
    return new ActivityModule_ProvideChallengeProofCameraPresenterFactory(module, challengeProofCameraPresenterProvider);
  }
}
