/*
 * Supplies IApprovedChallengersPresenter<IApprovedChallengersFragment> by pulling the concrete
 * presenter from a provider and passing it through
 * FragmentModule.ProvideApprovedChallengersPresenter, with a null check on the way out.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideApprovedChallengersPresenterFactory implements Factory<IApprovedChallengersPresenter<IApprovedChallengersFragment>> {
    /**
     * The module whose ProvideApprovedChallengersPresenter does the binding. Any instance will do,
     * since that method reads no module state.
     */
    private final FragmentModule module;

    private final Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider;

    /**
     * Stores both references without checking them. A null one fails only when get() first uses
     * it.
     */
    public FragmentModule_ProvideApprovedChallengersPresenterFactory(FragmentModule module, Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider) {
        this.module = module;
        this.approvedChallengersPresenterProvider = approvedChallengersPresenterProvider;
    }

    @Override
    public IApprovedChallengersPresenter<IApprovedChallengersFragment> get() {
        // The order is provider.get(), then the module method, then the null check. Each call asks
        // the provider again, so whether the same presenter comes back depends on how that
        // provider is scoped.
        return Preconditions.checkNotNull(
                module.ProvideApprovedChallengersPresenter(approvedChallengersPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IApprovedChallengersPresenter<IApprovedChallengersFragment>> create(FragmentModule module, Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider) {
        return new FragmentModule_ProvideApprovedChallengersPresenterFactory(module, approvedChallengersPresenterProvider);
    }
}
