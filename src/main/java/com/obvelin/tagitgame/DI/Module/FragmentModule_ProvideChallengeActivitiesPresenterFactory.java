/*
 * Serves the challenge activities presenter by asking a provider for
 * ChallengeActivitiesPresenter<IChallengeActivities> and passing it to FragmentModule. The module
 * returns the object unchanged, and the factory then refuses null. The constructor and create only
 * store references, and all the work happens in get().
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivitiesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves IChallengeActivitiesPresenter<IChallengeActivities>. That is the key
 * FragmentModule.ProvideChallengeActivitiesPresenter declares.
 */
public final class FragmentModule_ProvideChallengeActivitiesPresenterFactory implements Factory<IChallengeActivitiesPresenter<IChallengeActivities>> {
    private final FragmentModule module;

    /**
     * The source of the concrete presenter. It is called once per get() and never while the
     * factory is being built.
     */
    private final Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider;

    /**
     * No checks here. A null module or provider shows up as a NullPointerException at the first
     * get().
     */
    public FragmentModule_ProvideChallengeActivitiesPresenterFactory(FragmentModule module, Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider) {
        this.module = module;
        this.challengeActivitiesPresenterProvider = challengeActivitiesPresenterProvider;
    }

    @Override
    public IChallengeActivitiesPresenter<IChallengeActivities> get() {
        // Because ProvideChallengeActivitiesPresenter returns its argument, the only way to reach
        // this exception with the message below is a provider that yields null.
        return Preconditions.checkNotNull(
                module.ProvideChallengeActivitiesPresenter(challengeActivitiesPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static route to the same constructor, taking the same two arguments in the same order.
     */
    public static Factory<IChallengeActivitiesPresenter<IChallengeActivities>> create(FragmentModule module, Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider) {
        return new FragmentModule_ProvideChallengeActivitiesPresenterFactory(module, challengeActivitiesPresenterProvider);
    }
}
