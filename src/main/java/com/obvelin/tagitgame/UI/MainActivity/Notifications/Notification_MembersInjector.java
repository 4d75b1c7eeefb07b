/*
 * Sets the presenter field of a Notification fragment from a provider, so each injection gets
 * whatever that provider supplies.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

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
    // Fails fast with a clear message instead of failing later when the field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresneter = mPresneterProvider.get();
  }

  /**
   * Static form that assigns the same field directly, without the null check done in
   * injectMembers.
   */
  public static void injectMPresneter(
      Notification instance,
      Provider<NotificationPresenter<INotification>> mPresneterProvider) {
    instance.mPresneter = mPresneterProvider.get();
  }
}
