/*
 * Maps the concrete RequestListPresneter onto the IRequestListPresenter interface for injection:
 * get takes a value from requestListPresenterProvider, passes it to
 * ActivityModule.ProvideRequestListPresenter and returns that after checking it is not null. The
 * module and provider are set once in the constructor and never replaced.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.IRequestListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRequestListPresenterFactory implements Factory<IRequestListPresenter<IRequestListActivity>> {
  private final ActivityModule module;
  /**
   * Supplies the concrete presenter handed to the module method on each get call; whether it
   * returns a new or shared instance is decided by whoever built the provider.
   */
  private final Provider<RequestListPresneter<IRequestListActivity>> requestListPresenterProvider;

  public ActivityModule_ProvideRequestListPresenterFactory(ActivityModule module, Provider<RequestListPresneter<IRequestListActivity>> requestListPresenterProvider) {
    this.module = module;
    this.requestListPresenterProvider = requestListPresenterProvider;
  }

  @Override public IRequestListPresenter<IRequestListActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideRequestListPresenter(requestListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRequestListPresenter<IRequestListActivity>> create(ActivityModule module, Provider<RequestListPresneter<IRequestListActivity>> requestListPresenterProvider) {
    return new ActivityModule_ProvideRequestListPresenterFactory(module, requestListPresenterProvider);
  }
}
