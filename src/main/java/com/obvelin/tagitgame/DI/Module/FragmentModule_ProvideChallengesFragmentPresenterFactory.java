/*
 * Yields IChallengesFragmentPresenter<IChallengesFragment> by taking a ChallengesFragmenPresenter
 * from a provider and passing it through FragmentModule.ProvideChallengesFragmentPresenter. The
 * result is rejected if it is null. Nothing is built until get() runs.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.IChallengesFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideChallengesFragmentPresenterFactory implements Factory<IChallengesFragmentPresenter<IChallengesFragment>> {
    private final FragmentModule module;

    /**
     * Holds a provider of ChallengesFragmenPresenter<IChallengesFragment>, the exact parameter
     * type of the module method.
     */
    private final Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider;

    public FragmentModule_ProvideChallengesFragmentPresenterFactory(FragmentModule module, Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider) {
        this.module = module;
        this.challengesFragmentPresenterProvider = challengesFragmentPresenterProvider;
    }

    @Override
    public IChallengesFragmentPresenter<IChallengesFragment> get() {
        // Each call asks the provider anew before calling the module method. A null return raises
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.ProvideChallengesFragmentPresenter(challengesFragmentPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor. It adds no behaviour.
     */
    public static Factory<IChallengesFragmentPresenter<IChallengesFragment>> create(FragmentModule module, Provider<ChallengesFragmenPresenter<IChallengesFragment>> challengesFragmentPresenterProvider) {
        return new FragmentModule_ProvideChallengesFragmentPresenterFactory(module, challengesFragmentPresenterProvider);
    }
}
