/*
 * Supplies RequestListPresneter instances for injection. get builds a new presenter with a data
 * manager from the provider, then runs the members injector over it before returning it, so each
 * call gives a fresh presenter.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RequestListPresneter_Factory<v extends IRequestListActivity> implements Factory<RequestListPresneter<v>> {
  private final MembersInjector<RequestListPresneter<v>> requestListPresneterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public RequestListPresneter_Factory(
      MembersInjector<RequestListPresneter<v>> requestListPresneterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.requestListPresneterMembersInjector = requestListPresneterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RequestListPresneter<v> get() {
    // The constructor runs first with the data manager, then field injection runs on the finished
    // object.
    return MembersInjectors.injectMembers(
        requestListPresneterMembersInjector, new RequestListPresneter<>(dataManagerProvider.get()));
  }

  /**
   * Keeps the type parameter v, so a caller gets a factory typed to its own view interface.
   */
  public static <v extends IRequestListActivity> Factory<RequestListPresneter<v>> create(
      MembersInjector<RequestListPresneter<v>> requestListPresneterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new RequestListPresneter_Factory<v>(
        requestListPresneterMembersInjector, dataManagerProvider);
  }
}
