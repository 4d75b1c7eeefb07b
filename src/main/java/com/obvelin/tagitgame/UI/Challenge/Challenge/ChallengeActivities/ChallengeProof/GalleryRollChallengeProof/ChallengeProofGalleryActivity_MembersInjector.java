/*
 * Supplies the activity's presenter field from a Provider, either through the instance method
 * injectMembers or through the static injectMPresenter.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeProofGalleryActivity_MembersInjector
    implements MembersInjector<ChallengeProofGalleryActivity> {
  private final Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>>
      mPresenterProvider;

  public ChallengeProofGalleryActivity_MembersInjector(
      Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the given provider in a new injector.
   */
  public static MembersInjector<ChallengeProofGalleryActivity> create(
      Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {
    return new ChallengeProofGalleryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeProofGalleryActivity instance) {
    // A null target fails fast with a NullPointerException instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so any sharing between instances depends on how the provider
    // is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on the instance.
   */
  public static void injectMPresenter(
      ChallengeProofGalleryActivity instance,
      Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
