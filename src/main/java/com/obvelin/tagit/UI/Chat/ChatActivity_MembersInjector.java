/*
 * Fills ChatActivity's mPresenter field from a provider, giving the activity a presenter before it
 * is attached.
 */
package com.obvelin.tagit.UI.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter<IChatActivity>> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter<IChatActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatPresenter<IChatActivity>> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Rejects a null target before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field on a given instance without needing an injector object.
   */
  public static void injectMPresenter(
      ChatActivity instance, Provider<ChatPresenter<IChatActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
