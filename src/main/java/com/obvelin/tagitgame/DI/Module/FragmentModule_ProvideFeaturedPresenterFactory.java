/*
 * Gives out IFeaturedPresenter<IFeaturedFragment> by taking a FeaturedPresenter from its provider,
 * sending it through FragmentModule.ProvideFeaturedPresenter, and null-checking the result on each
 * get().
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.IFeaturedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFeaturedPresenterFactory implements Factory<IFeaturedPresenter<IFeaturedFragment>> {
    private final FragmentModule module;

    /**
     * Consulted only from get(), so creating the factory leaves the presenter unbuilt.
     */
    private final Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider;

    public FragmentModule_ProvideFeaturedPresenterFactory(FragmentModule module, Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider) {
        this.module = module;
        this.featuredPresenterProvider = featuredPresenterProvider;
    }

    @Override
    public IFeaturedPresenter<IFeaturedFragment> get() {
        // ProvideFeaturedPresenter hands back what it receives. A null from the provider therefore
        // ends in NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.ProvideFeaturedPresenter(featuredPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same effect as the constructor. It takes the module first and then the provider.
     */
    public static Factory<IFeaturedPresenter<IFeaturedFragment>> create(FragmentModule module, Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider) {
        return new FragmentModule_ProvideFeaturedPresenterFactory(module, featuredPresenterProvider);
    }
}
