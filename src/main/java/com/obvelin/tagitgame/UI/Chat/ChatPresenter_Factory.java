/*
 * Dagger factory that builds a ChatPresenter from the IDataManager provider and then runs the
 * presenter's members injector on the new object. Each get call makes a new presenter.
 */
package com.obvelin.tagitgame.UI.Chat;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory<V extends IChatActivity>
    implements Factory<ChatPresenter<V>> {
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
    // Constructor injection happens first, then field injection on that same instance, which is
    // what get returns.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector, new ChatPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static builder that lets a caller create the factory for a specific view type V.
   */
  public static <V extends IChatActivity> Factory<ChatPresenter<V>> create(
      MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChatPresenter_Factory<V>(chatPresenterMembersInjector, dataManagerProvider);
  }
}
