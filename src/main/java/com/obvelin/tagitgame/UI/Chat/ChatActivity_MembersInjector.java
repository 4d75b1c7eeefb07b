/*
 * Dagger MembersInjector that sets ChatActivity's mPresenter field, asking the provider for a
 * value on each injection.
 */
package com.obvelin.tagitgame.UI.Chat;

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
    // A null activity is rejected up front with a NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same field write, without the null check.
   */
  public static void injectMPresenter(
      ChatActivity instance, Provider<ChatPresenter<IChatActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
