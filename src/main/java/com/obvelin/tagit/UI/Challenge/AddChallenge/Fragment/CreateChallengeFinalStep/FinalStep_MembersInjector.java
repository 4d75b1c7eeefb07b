/*
 * Fills FinalStep's mPresenter from a provider. injectMembers rejects a null target before
 * assigning, while the static injectMPresenter makes the same assignment without that check.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injectors for {@link FinalStep}
 */
public final class FinalStep_MembersInjector implements MembersInjector<FinalStep> {
    /**
     * Each injection asks this provider for the presenter, so whether fragments share one
     * presenter depends on how the provider was built.
     */
    private final Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider;

    public FinalStep_MembersInjector(Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinalStep> create(Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        return new FinalStep_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FinalStep instance) {
        // The null check comes before any provider call, so no presenter is requested for a null
        // fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, this has no null check, so a null instance fails with a
     * NullPointerException on the assignment after the presenter is already fetched.
     */
    public static void injectMPresenter(FinalStep instance, Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }


}
