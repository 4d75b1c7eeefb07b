/*
 * Serves the show-more presenter under its IShowMorePresenter interface type: get obtains a
 * ShowMorePresenter from the stored provider, runs it through
 * ActivityModule.ProvideShowMorePresenter and returns that value. The static create method builds
 * the same object as the constructor.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Settings.IShowMoreActivity;
import com.obvelin.tagitgame.UI.Settings.ShowMorePresenter;
import com.obvelin.tagitgame.UI.Settings.IShowMorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShowMorePresenterFactory implements Factory<IShowMorePresenter<IShowMoreActivity>> {
  private final ActivityModule module;
  private final Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider;

  public ActivityModule_ProvideShowMorePresenterFactory(ActivityModule module, Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider) {
    this.module = module;
    this.showMorePresenterProvider = showMorePresenterProvider;
  }

  /**
   * Every call reaches the provider again, so this class adds no caching; a null from the module
   * method throws with the quoted message.
   */
  @Override public IShowMorePresenter<IShowMoreActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideShowMorePresenter(showMorePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShowMorePresenter<IShowMoreActivity>> create(ActivityModule module, Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider) {
    return new ActivityModule_ProvideShowMorePresenterFactory(module, showMorePresenterProvider);
  }
}
