/*
 * Sets FinalStep's mPresenter from a provider. injectMembers throws a NullPointerException for a
 * null fragment, while the static injectMPresenter sets the field without that check.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalStep_MembersInjector implements MembersInjector<FinalStep> {
    private final Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider;

    public FinalStep_MembersInjector(Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinalStep> create(
            Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        return new FinalStep_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FinalStep instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so the fragment gets whatever instance the provider
        // returns at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            FinalStep instance, Provider<FinalStepPresenter<IFinalStep>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
