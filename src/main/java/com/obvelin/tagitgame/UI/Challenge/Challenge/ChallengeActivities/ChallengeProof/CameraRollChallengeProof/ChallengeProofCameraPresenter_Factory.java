/*
 * Builds ChallengeProofCameraPresenter instances for Dagger: get fetches an IDataManager from its
 * provider, constructs a new presenter with it, then runs the members injector on that presenter
 * before returning it. Each get call therefore yields a fresh presenter, and create is a static
 * shorthand for the constructor.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeProofCameraPresenter_Factory<V extends IChallengeProofCameraActivity>
        implements Factory<ChallengeProofCameraPresenter<V>> {
    private final MembersInjector<ChallengeProofCameraPresenter<V>>
            challengeProofCameraPresenterMembersInjector;
    /**
     * Queried anew on every get call.
     */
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
        // Construction comes before member injection, so any injected fields are set only after
        // the BasePresenter constructor has received the data manager.
        return MembersInjectors.injectMembers(
                challengeProofCameraPresenterMembersInjector,
                new ChallengeProofCameraPresenter<V>(dataManagerProvider.get()));
    }

    public static <V extends IChallengeProofCameraActivity> Factory<ChallengeProofCameraPresenter<V>>
    create(
            MembersInjector<ChallengeProofCameraPresenter<V>>
                    challengeProofCameraPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new ChallengeProofCameraPresenter_Factory<V>(
                challengeProofCameraPresenterMembersInjector, dataManagerProvider);
    }
}
