/*
 * Dagger factory that builds a gallery proof presenter on each get() call. It first constructs the
 * presenter with an IDataManager taken from its provider. It then runs the members injector on
 * that new instance and returns it.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The type parameter V only carries the view type through to the presenter and is not used at run
 * time.
 */
public final class ChallengeProofGalleryPresenter_Factory<V extends IChallengeProofGalleryActivity>
    implements Factory<ChallengeProofGalleryPresenter<V>> {
  private final MembersInjector<ChallengeProofGalleryPresenter<V>>
      challengeProofGalleryPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeProofGalleryPresenter_Factory(
      MembersInjector<ChallengeProofGalleryPresenter<V>>
          challengeProofGalleryPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeProofGalleryPresenterMembersInjector =
        challengeProofGalleryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeProofGalleryPresenter<V> get() {
    // The constructor needs the data manager first, and member injection runs on the object once
    // it is built.
    return MembersInjectors.injectMembers(
        challengeProofGalleryPresenterMembersInjector,
        new ChallengeProofGalleryPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that creates the factory from the members injector and the data manager
   * provider.
   */
  public static <V extends IChallengeProofGalleryActivity>
      Factory<ChallengeProofGalleryPresenter<V>> create(
          MembersInjector<ChallengeProofGalleryPresenter<V>>
              challengeProofGalleryPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeProofGalleryPresenter_Factory<V>(
        challengeProofGalleryPresenterMembersInjector, dataManagerProvider);
  }
}
