/*
 * Wraps ActivityModule.ProvideChallengeApprovalPresenter as a Factory. get() fetches a
 * ChallengeApprovalPresenter<IChallengeApprovalActivity> from the stored provider, hands it to the
 * module, and returns the module's value typed as IChallengeApprovalPresenter.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.IChallengeApprovalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChallengeApprovalPresenterFactory implements Factory<IChallengeApprovalPresenter<IChallengeApprovalActivity>> {
    private final ActivityModule module;
    private final Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider;

    /**
     * Both arguments are stored without checks. Nothing is called until get(), so a bad argument
     * shows up only at first use.
     */
    public ActivityModule_ProvideChallengeApprovalPresenterFactory(final ActivityModule module, final Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider) {
        this.module = module;
        this.challengeApprovalPresenterProvider = challengeApprovalPresenterProvider;
    }

    public IChallengeApprovalPresenter<IChallengeApprovalActivity> get() {
        // For example, if the provider returns presenter P, the module returns P and checkNotNull
        // passes it through. Calling get() twice asks the provider twice.
        return Preconditions.<IChallengeApprovalPresenter<IChallengeApprovalActivity>>checkNotNull(module.ProvideChallengeApprovalPresenter(challengeApprovalPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static method is equivalent to the constructor and returns the instance typed as
     * Factory.
     */
    public static Factory<IChallengeApprovalPresenter<IChallengeApprovalActivity>> create(final ActivityModule module, final Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider) {
        return new ActivityModule_ProvideChallengeApprovalPresenterFactory(module, challengeApprovalPresenterProvider);
    }
}
