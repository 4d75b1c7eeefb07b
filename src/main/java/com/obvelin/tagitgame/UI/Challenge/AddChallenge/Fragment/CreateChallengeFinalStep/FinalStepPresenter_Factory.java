/*
 * Supplies FinalStepPresenter instances to Dagger. Each get() builds a new presenter from the
 * current IDataManager provider value, then runs it through the members injector before returning
 * it. The static create method only wraps its two arguments in a new factory and does no other
 * work.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinalStepPresenter_Factory<V extends IFinalStep>  implements Factory<FinalStepPresenter<V>> {
    private final MembersInjector<FinalStepPresenter<V>> finalStepPresenterMembersInjector;
    private final Provider<IDataManager> dataManagerProvider;

    public FinalStepPresenter_Factory(
            MembersInjector<FinalStepPresenter<V>> finalStepPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        this.finalStepPresenterMembersInjector = finalStepPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FinalStepPresenter<V> get() {
        // This factory keeps no instance, so every call returns a freshly built presenter.
        return MembersInjectors.injectMembers(
                finalStepPresenterMembersInjector, new FinalStepPresenter<V>(dataManagerProvider.get()));
    }

    public static <V extends IFinalStep> Factory<FinalStepPresenter<V>> create(
            MembersInjector<FinalStepPresenter<V>> finalStepPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new FinalStepPresenter_Factory<V>(
                finalStepPresenterMembersInjector, dataManagerProvider);
    }
}
