/*
 * Dagger factory for gallery proof presenters. get() first builds a presenter with a data manager
 * taken from its provider. It then runs the members injector on that presenter and returns the
 * same instance.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeProofGalleryPresenter_Factory<V extends IChallengeProofGalleryActivity> implements Factory<ChallengeProofGalleryPresenter<V>> {
  private final MembersInjector<ChallengeProofGalleryPresenter<V>> challengeProofGalleryPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeProofGalleryPresenter_Factory(MembersInjector<ChallengeProofGalleryPresenter<V>> challengeProofGalleryPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    this.challengeProofGalleryPresenterMembersInjector = challengeProofGalleryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeProofGalleryPresenter<V> get() {  
    // Construction must come before member injection, because the injector works on an object that
    // already exists. MembersInjectors.injectMembers returns the object it was given.
    return MembersInjectors.injectMembers(challengeProofGalleryPresenterMembersInjector, new ChallengeProofGalleryPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static creator, generic in the view type, so one method yields a factory for any V.
   */
  public static <V extends IChallengeProofGalleryActivity>Factory<ChallengeProofGalleryPresenter<V>> create(MembersInjector<ChallengeProofGalleryPresenter<V>> challengeProofGalleryPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    return new ChallengeProofGalleryPresenter_Factory<V>(challengeProofGalleryPresenterMembersInjector, dataManagerProvider);
  }
}
