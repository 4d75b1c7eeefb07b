/*
 * Builds NotificationPresenter instances for injection. get() creates a new presenter from the
 * IDataManager the provider supplies, runs the members injector on it, and returns that instance.
 * Each get() call yields a new presenter, and create is a static shortcut for the constructor.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPresenter_Factory<V extends INotification>
    implements Factory<NotificationPresenter<V>> {
  private final MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotificationPresenter<V> get() {
    // Construction comes first because the presenter's only constructor needs the data manager,
    // and field injection can only follow once the object exists.
    return MembersInjectors.injectMembers(
        notificationPresenterMembersInjector,
        new NotificationPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends INotification> Factory<NotificationPresenter<V>> create(
      MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new NotificationPresenter_Factory<V>(
        notificationPresenterMembersInjector, dataManagerProvider);
  }
}
