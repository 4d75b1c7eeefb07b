/*
 * Serves IFeaturedPresenter<IFeaturedFragment> by fetching a FeaturedPresenter from its Provider
 * and routing it through FragmentModule.ProvideFeaturedPresenter each time get() is called.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.IFeaturedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFeaturedPresenterFactory implements Factory<IFeaturedPresenter<IFeaturedFragment>> {
  private final FragmentModule module;

  /**
   * Asked anew on every get(); instance sharing depends on this provider's binding.
   */
  private final Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider;

  public FragmentModule_ProvideFeaturedPresenterFactory(FragmentModule module,
      Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider) {
    this.module = module;
    this.featuredPresenterProvider = featuredPresenterProvider;
  }

  @Override
  public IFeaturedPresenter<IFeaturedFragment> get() {
    // Provider first, module method second; a null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.ProvideFeaturedPresenter(featuredPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<IFeaturedPresenter<IFeaturedFragment>> create(FragmentModule module,
      Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider) {
    return new FragmentModule_ProvideFeaturedPresenterFactory(module, featuredPresenterProvider);
  }
}
