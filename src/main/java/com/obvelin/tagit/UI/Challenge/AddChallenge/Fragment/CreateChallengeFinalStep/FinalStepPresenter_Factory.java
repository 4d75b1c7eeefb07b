package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link FinalStepPresenter}
 *
 */
public final class FinalStepPresenter_Factory<V extends IFinalStep>
        implements Factory<FinalStepPresenter<V>> {
    private final MembersInjector<FinalStepPresenter<V>> finalStepPresenterMembersInjector;
    private final Provider<IDataManager> dataManagerProvider;

    public FinalStepPresenter_Factory(
            MembersInjector<FinalStepPresenter<V>> finalStepPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        this.finalStepPresenterMembersInjector = finalStepPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Every call builds a new presenter with a fresh dataManagerProvider.get() and runs members
     * injection on it before returning.
     */
    @Override
    public FinalStepPresenter<V> get() {
        return MembersInjectors.injectMembers(
                finalStepPresenterMembersInjector,
                new FinalStepPresenter<V>(dataManagerProvider.get()));
    }

    /**
     * Creates a factory for {@link FinalStepPresenter}
     *
     * @param <V>                 the view type, extends {@link IFinalStep}
     * @param membersInjector     injector for the presenter's members
     * @param dataManagerProvider provider of the {@link IDataManager}
     * @return a new factory of {@link FinalStepPresenter}
     */
    public static <V extends IFinalStep> Factory<FinalStepPresenter<V>> create(
            MembersInjector<FinalStepPresenter<V>> membersInjector, Provider<IDataManager> dataManagerProvider) {
        // Static entry point that pairs the members injector with the data manager provider.
        return new FinalStepPresenter_Factory<>(membersInjector, dataManagerProvider);
    }
}
