/*
 * Dagger factory that builds a video proof presenter on each get() call. It first constructs the
 * presenter with an IDataManager from its provider. It then runs the members injector on that new
 * instance and returns it.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The type parameter V only carries the view type through to the presenter and is not used at run
 * time.
 */
public final class ChallengeProofVideoPresenter_Factory<V extends IChallengeProofVideoActivity>
    implements Factory<ChallengeProofVideoPresenter<V>> {
  private final MembersInjector<ChallengeProofVideoPresenter<V>>
      challengeProofVideoPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeProofVideoPresenter_Factory(
      MembersInjector<ChallengeProofVideoPresenter<V>> challengeProofVideoPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeProofVideoPresenterMembersInjector =
        challengeProofVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeProofVideoPresenter<V> get() {
    // The constructor needs the data manager first, and member injection runs on the object once
    // it is built.
    return MembersInjectors.injectMembers(
        challengeProofVideoPresenterMembersInjector,
        new ChallengeProofVideoPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that creates the factory from the members injector and the data manager
   * provider.
   */
  public static <V extends IChallengeProofVideoActivity>
      Factory<ChallengeProofVideoPresenter<V>> create(
          MembersInjector<ChallengeProofVideoPresenter<V>>
              challengeProofVideoPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeProofVideoPresenter_Factory<V>(
        challengeProofVideoPresenterMembersInjector, dataManagerProvider);
  }
}
