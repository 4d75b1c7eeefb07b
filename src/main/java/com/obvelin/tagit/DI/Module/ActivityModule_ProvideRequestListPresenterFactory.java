/*
 * Supplies the request-list presenter through its interface type. get() takes a
 * RequestListPresneter from the injected provider and hands it to
 * ActivityModule.ProvideRequestListPresenter, returning whatever that method gives back. The
 * concrete class name RequestListPresneter must stay spelled as it is in the imports and in the
 * field type.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRequestListPresenterFactory
    implements Factory<IRequestListPresenter<IRequestListActivity>> {
  private final ActivityModule module;

  /**
   * Holds the provider of the concrete RequestListPresneter that get() passes to the module.
   */
  private final Provider<RequestListPresneter<IRequestListActivity>> requestListPresenterProvider;

  public ActivityModule_ProvideRequestListPresenterFactory(
      ActivityModule module,
      Provider<RequestListPresneter<IRequestListActivity>>
          requestListPresenterProvider) {
    this.module = module;
    this.requestListPresenterProvider = requestListPresenterProvider;
  }

  @Override
  public IRequestListPresenter<IRequestListActivity> get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.ProvideRequestListPresenter(requestListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static Factory<IRequestListPresenter<IRequestListActivity>> create(
      ActivityModule module,
      Provider<RequestListPresneter<IRequestListActivity>>
          requestListPresenterProvider) {
    return new ActivityModule_ProvideRequestListPresenterFactory(
        module, requestListPresenterProvider);
  }
}
