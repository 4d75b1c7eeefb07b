/*
 * Declares the three notification-screen actions a presenter must provide.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

public interface INotificationPresenter <V>{
    void setNotificationList();
    void setSeenNotification();
    void setRequestCount();
}
