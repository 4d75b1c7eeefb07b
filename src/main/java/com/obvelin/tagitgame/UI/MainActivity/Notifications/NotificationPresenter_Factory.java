/*
 * Builds a new NotificationPresenter on each get call, taking its data manager from a provider and
 * then running member injection on the new presenter.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The type parameter only carries the presenter's view type through, so one factory class serves
 * any INotification view.
 */
public final class NotificationPresenter_Factory<V extends INotification> implements Factory<NotificationPresenter<V>> {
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
        // The constructor runs first with a fresh data manager from the provider; member injection
        // then runs on the finished object before it is returned.
        return MembersInjectors.injectMembers(
                notificationPresenterMembersInjector,
                new NotificationPresenter<V>(dataManagerProvider.get()));
    }

    /**
     * Static creation helper that simply wraps the constructor with the same two arguments.
     */
    public static <V extends INotification> Factory<NotificationPresenter<V>> create(
            MembersInjector<NotificationPresenter<V>> notificationPresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new NotificationPresenter_Factory<V>(
                notificationPresenterMembersInjector, dataManagerProvider);
    }
}
