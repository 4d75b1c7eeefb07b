/*
 * Creates a new ShowMorePresenter on every get(): it passes the data manager from its provider to
 * the constructor, then runs the members injector over the new instance.
 */
package com.obvelin.tagitgame.UI.Settings;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowMorePresenter_Factory<T extends IShowMoreActivity> implements Factory<ShowMorePresenter<T>> {
  private final MembersInjector<ShowMorePresenter<T>> showMorePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ShowMorePresenter_Factory(
      MembersInjector<ShowMorePresenter<T>> showMorePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.showMorePresenterMembersInjector = showMorePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShowMorePresenter<T> get() {
    // Constructor injection comes first, then members injection returns that same presenter, so no
    // instance is shared between get() calls.
    return MembersInjectors.injectMembers(
        showMorePresenterMembersInjector, new ShowMorePresenter<T>(dataManagerProvider.get()));
  }

  /**
   * Static entry point; the caller chooses T, and ShowMoreActivity binds it to IShowMoreActivity.
   */
  public static <T extends IShowMoreActivity> Factory<ShowMorePresenter<T>> create(
      MembersInjector<ShowMorePresenter<T>> showMorePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ShowMorePresenter_Factory<T>(showMorePresenterMembersInjector, dataManagerProvider);
  }
}
