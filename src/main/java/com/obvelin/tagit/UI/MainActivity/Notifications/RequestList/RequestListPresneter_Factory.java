/*
 * Dagger factory for RequestListPresneter. get() builds a new presenter from a freshly provided
 * IDataManager and runs the members injector on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import com.obvelin.tagit.DataManager.IDataManager;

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
    // Constructor injection comes first; the members injector then fills any injectable members of
    // the new instance, and that same instance is what get returns.
    return MembersInjectors.injectMembers(
        requestListPresneterMembersInjector,
        new RequestListPresneter<v>(dataManagerProvider.get()));
  }

  public static <v extends IRequestListActivity> Factory<RequestListPresneter<v>> create(
      MembersInjector<RequestListPresneter<v>> requestListPresneterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new RequestListPresneter_Factory<v>(
        requestListPresneterMembersInjector, dataManagerProvider);
  }
}
