/*
 * Supplies the show-more screen's presenter as IShowMorePresenter. get() fetches a concrete
 * ShowMorePresenter from the provider and routes it through
 * ActivityModule.ProvideShowMorePresenter. No instance is kept here, so each call repeats the
 * provider lookup and the module call.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Settings.IShowMoreActivity;
import com.obvelin.tagit.UI.Settings.ShowMorePresenter;
import com.obvelin.tagit.UI.Settings.IShowMorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShowMorePresenterFactory
    implements Factory<IShowMorePresenter<IShowMoreActivity>> {
  private final ActivityModule module;

  /**
   * Provider of the concrete presenter; it is queried on each get() call.
   */
  private final Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider;

  public ActivityModule_ProvideShowMorePresenterFactory(
      ActivityModule module,
      Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider) {
    this.module = module;
    this.showMorePresenterProvider = showMorePresenterProvider;
  }

  @Override
  public IShowMorePresenter<IShowMoreActivity> get() {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ProvideShowMorePresenter(showMorePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new instance, exactly as the constructor would.
   */
  public static Factory<IShowMorePresenter<IShowMoreActivity>> create(
      ActivityModule module,
      Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider) {
    return new ActivityModule_ProvideShowMorePresenterFactory(
        module, showMorePresenterProvider);
  }
}
