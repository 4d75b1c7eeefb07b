/*
 * Builds settings presenters: each get() constructs a new one with a data manager from its
 * provider, then runs the members injector over it before returning it. The static create method
 * only wraps the two arguments.
 */
package com.obvelin.tagit.UI.Settings;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowMorePresenter_Factory<v extends IShowMoreActivity>
    implements Factory<ShowMorePresenter<v>> {
  private final MembersInjector<ShowMorePresenter<v>> showMorePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ShowMorePresenter_Factory(
      MembersInjector<ShowMorePresenter<v>> showMorePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.showMorePresenterMembersInjector = showMorePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShowMorePresenter<v> get() {
    // No instance is cached here, so each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        showMorePresenterMembersInjector,
        new ShowMorePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IShowMoreActivity> Factory<ShowMorePresenter<v>> create(
      MembersInjector<ShowMorePresenter<v>> showMorePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ShowMorePresenter_Factory<v>(showMorePresenterMembersInjector, dataManagerProvider);
  }
}
