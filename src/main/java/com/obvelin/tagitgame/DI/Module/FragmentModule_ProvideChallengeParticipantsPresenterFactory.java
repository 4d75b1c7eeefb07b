/*
 * Builds IChallengeParticipantsPresenter<IChallengeParticipants> on demand. It draws a
 * ChallengeParticipantsPresenter from its provider, hands it to
 * FragmentModule.ProvideChallengeParticipantsPresenter, and null-checks what comes back. The
 * factory keeps only the two references it was built with.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipantsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideChallengeParticipantsPresenterFactory implements Factory<IChallengeParticipantsPresenter<IChallengeParticipants>> {
    /**
     * The module instance the provides method is called on. It is held for the factory's lifetime.
     */
    private final FragmentModule module;

    /**
     * Typed to the concrete class with IChallengeParticipants as the view type, matching the
     * parameter of ProvideChallengeParticipantsPresenter.
     */
    private final Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider;

    public FragmentModule_ProvideChallengeParticipantsPresenterFactory(FragmentModule module, Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider) {
        this.module = module;
        this.challengeParticipantsPresenterProvider = challengeParticipantsPresenterProvider;
    }

    @Override
    public IChallengeParticipantsPresenter<IChallengeParticipants> get() {
        // The provider is asked first, then the module. A null result stops here with
        // NullPointerException and the message below, rather than being injected.
        return Preconditions.checkNotNull(
                module.ProvideChallengeParticipantsPresenter(challengeParticipantsPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor with the same module and provider.
     */
    public static Factory<IChallengeParticipantsPresenter<IChallengeParticipants>> create(FragmentModule module, Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider) {
        return new FragmentModule_ProvideChallengeParticipantsPresenterFactory(module, challengeParticipantsPresenterProvider);
    }
}
