/*
 * Supplies IFinalStepPresenter<IFinalStep> by asking a provider for FinalStepPresenter<IFinalStep>
 * and passing it through FragmentModule.ProvideFinalStepPresenter, which returns it as is. A null
 * result is turned into an exception.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFinalStepPresenterFactory implements Factory<IFinalStepPresenter<IFinalStep>> {
    /**
     * The module instance that the binding method runs on.
     */
    private final FragmentModule module;

    private final Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider;

    /**
     * Keeps both arguments as given. Neither is checked until get() uses them.
     */
    public FragmentModule_ProvideFinalStepPresenterFactory(FragmentModule module, Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider) {
        this.module = module;
        this.finalStepPresenterProvider = finalStepPresenterProvider;
    }

    @Override
    public IFinalStepPresenter<IFinalStep> get() {
        // Order matters only in that the provider must yield the presenter before the module can
        // return it. A null result raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.ProvideFinalStepPresenter(finalStepPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory from a module and a provider, exactly as the constructor does.
     */
    public static Factory<IFinalStepPresenter<IFinalStep>> create(FragmentModule module, Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider) {
        return new FragmentModule_ProvideFinalStepPresenterFactory(module, finalStepPresenterProvider);
    }
}
