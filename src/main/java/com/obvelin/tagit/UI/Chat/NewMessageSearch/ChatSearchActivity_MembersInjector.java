/*
 * Dagger members injector that fills ChatSearchActivity's @Inject field mPresenter from a
 * provider. Each injection asks the provider for a presenter, so whether instances are shared
 * depends on that provider's scope.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSearchActivity_MembersInjector implements MembersInjector<ChatSearchActivity> {
  private final Provider<ChatSearchPresenter<IChatSearchActivity>> mPresenterProvider;

  public ChatSearchActivity_MembersInjector(Provider<ChatSearchPresenter<IChatSearchActivity>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatSearchActivity> create(
      Provider<ChatSearchPresenter<IChatSearchActivity>> mPresenterProvider) {
    return new ChatSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSearchActivity instance) {
    // A null activity fails here with a clear message instead of with a bare exception on the
    // field write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");   
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ChatSearchActivity instance,
      Provider<ChatSearchPresenter<IChatSearchActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
