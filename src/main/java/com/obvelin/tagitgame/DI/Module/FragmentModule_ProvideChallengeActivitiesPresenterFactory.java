package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivitiesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves IChallengeActivitiesPresenter whose type argument is the same interface. That is the key
 * FragmentModule.ProvideChallengeActivitiesPresenter declares.
 */
public final class FragmentModule_ProvideChallengeActivitiesPresenterFactory implements Factory<IChallengeActivitiesPresenter<IChallengeActivitiesPresenter>> {
    private final FragmentModule module;

    private final Provider<IChallengeActivitiesPresenter<IChallengeActivitiesPresenter>> challengeActivitiesPresenterProvider;

    public FragmentModule_ProvideChallengeActivitiesPresenterFactory(FragmentModule module, Provider<IChallengeActivitiesPresenter<IChallengeActivitiesPresenter>> challengeActivitiesPresenterProvider) {
        this.module = module;
        this.challengeActivitiesPresenterProvider = challengeActivitiesPresenterProvider;
    }

    @Override
    public IChallengeActivitiesPresenter<IChallengeActivitiesPresenter> get() {
        // Each call reads the provider, passes the instance through the module, and turns a null
        // result into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.ProvideChallengeActivitiesPresenter(challengeActivitiesPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new factory on every call; the factory holds no presenter between get() calls.
     */
    public static Factory<IChallengeActivitiesPresenter<IChallengeActivitiesPresenter>> create(FragmentModule module, Provider<IChallengeActivitiesPresenter<IChallengeActivitiesPresenter>> challengeActivitiesPresenterProvider) {
        return new FragmentModule_ProvideChallengeActivitiesPresenterFactory(module, challengeActivitiesPresenterProvider);
    }
}
