/*
 * Supplies IHomePresenter<IHome> by taking a HomePresenter from its Provider and passing it
 * through FragmentModule.ProvideLocationPresenter each time get() runs, with a non-null check.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Home.IHome;
import com.obvelin.tagit.UI.MainActivity.Home.HomePresenter;
import com.obvelin.tagit.UI.MainActivity.Home.IHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLocationPresenterFactory implements Factory<IHomePresenter<IHome>> {
  private final FragmentModule module;

  /**
   * Yields HomePresenter<IHome> even though the factory is named after ProvideLocationPresenter;
   * it is asked once per get().
   */
  private final Provider<HomePresenter<IHome>> homePresenterProvider;

  public FragmentModule_ProvideLocationPresenterFactory(FragmentModule module,
      Provider<HomePresenter<IHome>> homePresenterProvider) {
    this.module = module;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public IHomePresenter<IHome> get() {
    // Provider call first, then the module method; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.ProvideLocationPresenter(homePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<IHomePresenter<IHome>> create(FragmentModule module,
      Provider<HomePresenter<IHome>> homePresenterProvider) {
    return new FragmentModule_ProvideLocationPresenterFactory(module, homePresenterProvider);
  }
}
