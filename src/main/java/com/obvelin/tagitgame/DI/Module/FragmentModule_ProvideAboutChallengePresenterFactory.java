/*
 * Produces IAboutChallengePresenter<IAboutChallenge> for Dagger. It fetches an
 * AboutChallengePresenter from its provider and runs it through
 * FragmentModule.ProvideAboutChallengePresenter, which returns it unchanged. A null at the end is
 * turned into an exception. The module and the provider are fixed when the factory is built and
 * are reused by each get().
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.IAboutChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideAboutChallengePresenterFactory implements Factory<IAboutChallengePresenter<IAboutChallenge>> {
    private final FragmentModule module;

    /**
     * Read only inside get(), so building the factory does not build a presenter.
     */
    private final Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider;

    public FragmentModule_ProvideAboutChallengePresenterFactory(FragmentModule module, Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider) {
        this.module = module;
        this.aboutChallengePresenterProvider = aboutChallengePresenterProvider;
    }

    @Override
    public IAboutChallengePresenter<IAboutChallenge> get() {
        // If the provider yields null, ProvideAboutChallengePresenter passes that null through,
        // and checkNotNull throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.ProvideAboutChallengePresenter(aboutChallengePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAboutChallengePresenter<IAboutChallenge>> create(FragmentModule module, Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider) {
        return new FragmentModule_ProvideAboutChallengePresenterFactory(module, aboutChallengePresenterProvider);
    }
}
