/*
 * Builds ChallengeProofCameraPresenter instances for injection. Each get() call constructs a new
 * presenter with a data manager taken from the provider, then runs the members injector over that
 * instance before returning it. create is a static shortcut to the constructor that keeps the type
 * parameter V.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeProofCameraPresenter_Factory<V extends IChallengeProofCameraActivity>
    implements Factory<ChallengeProofCameraPresenter<V>> {
  private final MembersInjector<ChallengeProofCameraPresenter<V>> challengeProofCameraPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeProofCameraPresenter_Factory(
      MembersInjector<ChallengeProofCameraPresenter<V>>
          challengeProofCameraPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeProofCameraPresenterMembersInjector =
        challengeProofCameraPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeProofCameraPresenter<V> get() {
    // Construction has to come first, because the members injector fills fields on an already
    // existing instance.
    return MembersInjectors.injectMembers(
        challengeProofCameraPresenterMembersInjector,
        new ChallengeProofCameraPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChallengeProofCameraActivity>
      Factory<ChallengeProofCameraPresenter<V>> create(
          MembersInjector<ChallengeProofCameraPresenter<V>>
              challengeProofCameraPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeProofCameraPresenter_Factory<V>(
        challengeProofCameraPresenterMembersInjector, dataManagerProvider);
  }
}
