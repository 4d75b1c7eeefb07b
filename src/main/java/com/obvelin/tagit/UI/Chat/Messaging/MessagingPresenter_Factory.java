/*
 * Creates MessagingPresenter instances for injection. Each get call builds a new presenter around
 * a data manager from its provider, then passes it through the members injector before returning
 * it. The static create method only wraps the two collaborators; no presenter is built until get
 * is called.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagingPresenter_Factory<V extends IMessagingActivity> implements Factory<MessagingPresenter<V>> {

  private final MembersInjector<MessagingPresenter<V>> messagingPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public MessagingPresenter_Factory(
      MembersInjector<MessagingPresenter<V>> messagingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.messagingPresenterMembersInjector = messagingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagingPresenter<V> get() {
    // Constructor injection happens first, then field injection through the members injector, on
    // the same new instance.
    return MembersInjectors.injectMembers(
        messagingPresenterMembersInjector, new MessagingPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IMessagingActivity> Factory<MessagingPresenter<V>> create(
      MembersInjector<MessagingPresenter<V>> messagingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new MessagingPresenter_Factory<V>(messagingPresenterMembersInjector, dataManagerProvider);
  }
}
