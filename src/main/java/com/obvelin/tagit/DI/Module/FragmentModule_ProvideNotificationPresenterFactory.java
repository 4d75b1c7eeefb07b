/*
 * Hands out the notification presenter as an INotificationPresenter. get takes a
 * NotificationPresenter from the stored provider and passes it to
 * FragmentModule.ProvideNotificationPresenter, and only a non-null return from that method is let
 * through. The fields are set once, either by create or by the constructor.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.MainActivity.Notifications.INotification;
import com.obvelin.tagit.UI.MainActivity.Notifications.NotificationPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.INotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideNotificationPresenterFactory implements Factory<INotificationPresenter<INotification>> {
  private final FragmentModule module;

  /**
   * Each get asks this provider again, so instance reuse is decided by that provider's scope.
   */
  private final Provider<NotificationPresenter<INotification>> notificationPresenterProvider;

  public FragmentModule_ProvideNotificationPresenterFactory(
      FragmentModule module,
      Provider<NotificationPresenter<INotification>> notificationPresenterProvider) {
    this.module = module;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public INotificationPresenter<INotification> get() {
    // A null from ProvideNotificationPresenter makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.ProvideNotificationPresenter(notificationPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationPresenter<INotification>> create(FragmentModule module,
      Provider<NotificationPresenter<INotification>> notificationPresenterProvider) {
    return new FragmentModule_ProvideNotificationPresenterFactory(module, notificationPresenterProvider);
  }
}
