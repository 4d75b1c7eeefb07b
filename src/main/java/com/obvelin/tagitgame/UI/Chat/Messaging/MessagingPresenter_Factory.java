/*
 * Builds MessagingPresenter instances for the dependency graph. Each get pulls an IDataManager
 * from its provider and calls the constructor. It then runs the members injector over the new
 * presenter and returns the result.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

import com.obvelin.tagitgame.DataManager.IDataManager;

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
    // Constructor injection comes first, then field injection. Any injected fields are filled only
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        messagingPresenterMembersInjector, new MessagingPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * A static entry point that just wraps the two arguments in a new factory. Its type parameter
   * lets one factory class serve any view type that extends IMessagingActivity.
   */
  public static <V extends IMessagingActivity> Factory<MessagingPresenter<V>> create(
      MembersInjector<MessagingPresenter<V>> messagingPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new MessagingPresenter_Factory<V>(messagingPresenterMembersInjector, dataManagerProvider);
  }
}
