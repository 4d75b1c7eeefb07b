/*
 * Supplies ChatPresenter instances for injection, using the data manager from a provider.
 */
package com.obvelin.tagit.UI.Chat;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory<V extends IChatActivity> implements Factory<ChatPresenter<V>> {
  private final MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatPresenter<V> get() {
    // Creates a new presenter with a fresh data manager from the provider, then applies the
    // members injector to it before returning it, so each get call yields a distinct instance.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector, new ChatPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChatActivity> Factory<ChatPresenter<V>> create(
      MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChatPresenter_Factory<V>(chatPresenterMembersInjector, dataManagerProvider);
  }
}
