/*
 * Provides the nearby presenter typed as INearByPresenter. It does this by pulling a
 * NearByPresenter from the stored provider and passing it through
 * FragmentModule.ProvideNearByPresenter. The module and provider are fixed at construction, and
 * each get call repeats that lookup and module call.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.INearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.INearByPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideNearByPresenterFactory implements Factory<INearByPresenter<INearByFragment>> {
  private final FragmentModule module;

  private final Provider<NearByPresenter<INearByFragment>> nearByPresenterProvider;

  public FragmentModule_ProvideNearByPresenterFactory(FragmentModule module,
      Provider<NearByPresenter<INearByFragment>> nearByPresenterProvider) {
    this.module = module;
    this.nearByPresenterProvider = nearByPresenterProvider;
  }

  @Override
  public INearByPresenter<INearByFragment> get() {
    // The provider is called first and its presenter goes in as the argument; a null from the
    // module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.ProvideNearByPresenter(nearByPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INearByPresenter<INearByFragment>> create(FragmentModule module,
      Provider<NearByPresenter<INearByFragment>> nearByPresenterProvider) {
    return new FragmentModule_ProvideNearByPresenterFactory(module, nearByPresenterProvider);
  }
}
