/*
 * Serves IChallengePresenter<IChallengeActivity> by passing each ChallengePresenter from its
 * provider through ActivityModule.ProvideChallengePresenter.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.IChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengePresenterFactory implements Factory<IChallengePresenter<IChallengeActivity>> {
    private final ActivityModule module;
    /**
     * This field is the only source of presenters. get() calls it on every invocation.
     */
    private final Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider;

    public ActivityModule_ProvideChallengePresenterFactory(final ActivityModule module, final Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider) {
        this.module = module;
        this.challengePresenterProvider = challengePresenterProvider;
    }

    public IChallengePresenter<IChallengeActivity> get() {
        // The module method returns its argument unchanged, so the null check fails only if the
        // provider itself returned null. In that case a NullPointerException is thrown with this
        // message.
        return Preconditions.<IChallengePresenter<IChallengeActivity>>checkNotNull(module.ProvideChallengePresenter(challengePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IChallengePresenter<IChallengeActivity>> create(final ActivityModule module, final Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider) {
        return new ActivityModule_ProvideChallengePresenterFactory(module, challengePresenterProvider);
    }
}
