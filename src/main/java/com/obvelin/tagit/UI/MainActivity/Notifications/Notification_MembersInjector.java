/*
 * Sets the injected mPresneter field of a Notification fragment from a provider. It can assign the
 * field directly because both classes share a package and the field is package-private.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Notification_MembersInjector implements MembersInjector<Notification> {
  private final Provider<NotificationPresenter<INotification>> mPresneterProvider;

  public Notification_MembersInjector(
      Provider<NotificationPresenter<INotification>> mPresneterProvider) {
    this.mPresneterProvider = mPresneterProvider;
  }

  public static MembersInjector<Notification> create(
      Provider<NotificationPresenter<INotification>> mPresneterProvider) {
    return new Notification_MembersInjector(mPresneterProvider);
  }

  @Override
  public void injectMembers(Notification instance) {
    // A null instance fails here with a clear message. injectMPresneter has no such check, so a
    // null instance there throws a plain NullPointerException at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresneter = mPresneterProvider.get();
  }

  public static void injectMPresneter(
      Notification instance, Provider<NotificationPresenter<INotification>> mPresneterProvider) {
    instance.mPresneter = mPresneterProvider.get();
  }
}
