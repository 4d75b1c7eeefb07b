/*
 * Sets the mPresenter field of ChallengeProofCameraActivity from a Provider, implementing Dagger's
 * MembersInjector. It sits in the activity's package because that field is package-private.
 * injectMembers rejects a null activity with NullPointerException, while the static
 * injectMPresenter assigns the field without that check.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeProofCameraActivity_MembersInjector
        implements MembersInjector<ChallengeProofCameraActivity> {
    private final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>>
            mPresenterProvider;

    public ChallengeProofCameraActivity_MembersInjector(
            Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<ChallengeProofCameraActivity> create(
            Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> mPresenterProvider) {
        return new ChallengeProofCameraActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChallengeProofCameraActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call; whether that yields a new presenter depends on the
        // provider's binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            ChallengeProofCameraActivity instance,
            Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>>
                    mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
