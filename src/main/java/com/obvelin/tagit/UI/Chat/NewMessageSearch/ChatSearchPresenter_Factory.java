/*
 * Dagger factory that builds a ChatSearchPresenter from a provided IDataManager and then runs the
 * members injector on it. Each get call makes a new presenter, so a caller gets a fresh instance
 * unless a scope wraps this factory.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatSearchPresenter_Factory<V extends IChatSearchActivity> implements Factory<ChatSearchPresenter<V>> {
  private final MembersInjector<ChatSearchPresenter<V>> chatSearchPresenterMembersInjector;
  
  private final Provider<IDataManager> dataManagerProvider;

  public ChatSearchPresenter_Factory(MembersInjector<ChatSearchPresenter<V>> chatSearchPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    this.chatSearchPresenterMembersInjector = chatSearchPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatSearchPresenter<V> get() {  
    // Construction comes first, then member injection, so the data manager from the constructor is
    // set before any injected fields are filled.
    return MembersInjectors.injectMembers(chatSearchPresenterMembersInjector, new ChatSearchPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChatSearchActivity> Factory<ChatSearchPresenter<V>> create(MembersInjector<ChatSearchPresenter<V>> chatSearchPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    return new ChatSearchPresenter_Factory<V>(chatSearchPresenterMembersInjector, dataManagerProvider);
  }
}
