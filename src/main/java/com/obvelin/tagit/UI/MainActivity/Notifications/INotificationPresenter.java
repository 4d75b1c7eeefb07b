/*
 * Declares the three screen operations a notifications presenter must provide.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

public interface INotificationPresenter <V> {
    void setNotificationList();
    void setSeenNotification();
    void setRequestCount();
}
