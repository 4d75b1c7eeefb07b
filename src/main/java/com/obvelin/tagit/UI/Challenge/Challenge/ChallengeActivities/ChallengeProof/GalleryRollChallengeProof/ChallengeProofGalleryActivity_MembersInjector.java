/*
 * Dagger members injector that fills the activity's package-visible mPresenter field from a
 * presenter provider. injectMembers rejects a null activity with a NullPointerException. The
 * static injectMPresenter sets the same field from a provider passed in at the call, with no
 * injector instance needed.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeProofGalleryActivity_MembersInjector implements MembersInjector<ChallengeProofGalleryActivity> {
  private final Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider;

  public ChallengeProofGalleryActivity_MembersInjector(Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeProofGalleryActivity> create(Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {  
      return new ChallengeProofGalleryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeProofGalleryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for a presenter; whether that is a new object depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ChallengeProofGalleryActivity instance, Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
