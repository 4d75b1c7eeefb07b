/*
 * Exposes the camera proof presenter as
 * IChallengeProofCameraPresenter<IChallengeProofCameraActivity>. The module and a provider of the
 * concrete ChallengeProofCameraPresenter are captured at creation. Each get() pulls from that
 * provider, lets ActivityModule.ProvideChallengeProofCameraPresenter narrow the type, and checks
 * the result for null.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengeProofCameraPresenterFactory implements Factory<IChallengeProofCameraPresenter<IChallengeProofCameraActivity>> {
    private final ActivityModule module;
    /**
     * The generic arguments here must match the module method's parameter exactly. A provider for
     * another view type would not compile against it.
     */
    private final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider;

    public ActivityModule_ProvideChallengeProofCameraPresenterFactory(final ActivityModule module, final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider) {
        this.module = module;
        this.challengeProofCameraPresenterProvider = challengeProofCameraPresenterProvider;
    }

    public IChallengeProofCameraPresenter<IChallengeProofCameraActivity> get() {
        // The steps always run in this order: provider, then module, then null check. There is no
        // caching, so repeated calls return whatever the provider hands back each time.
        return Preconditions.<IChallengeProofCameraPresenter<IChallengeProofCameraActivity>>checkNotNull(module.ProvideChallengeProofCameraPresenter(challengeProofCameraPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static entry point builds the factory from the same two inputs as the constructor.
     */
    public static Factory<IChallengeProofCameraPresenter<IChallengeProofCameraActivity>> create(final ActivityModule module, final Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider) {
        return new ActivityModule_ProvideChallengeProofCameraPresenterFactory(module, challengeProofCameraPresenterProvider);
    }
}
