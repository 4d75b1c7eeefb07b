/*
 * Dagger factory for video proof presenters. get() first builds a presenter with a data manager
 * taken from its provider. It then runs the members injector on that presenter and returns the
 * same instance.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeProofVideoPresenter_Factory<V extends IChallengeProofVideoActivity>
    implements Factory<ChallengeProofVideoPresenter<V>> {
  private final MembersInjector<ChallengeProofVideoPresenter<V>>
      challengeProofVideoPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeProofVideoPresenter_Factory(
      MembersInjector<ChallengeProofVideoPresenter<V>> challengeProofVideoPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeProofVideoPresenterMembersInjector = challengeProofVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeProofVideoPresenter<V> get() {
    // Construction must come before member injection, because the injector works on an object that
    // already exists. MembersInjectors.injectMembers returns the object it was given.
    return MembersInjectors.injectMembers(
        challengeProofVideoPresenterMembersInjector,
        new ChallengeProofVideoPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static creator, generic in the view type, so one method yields a factory for any V.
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
