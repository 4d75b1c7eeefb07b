/*
 * Sets the injected presenter field on a MessagingActivity from a provider. MessagingActivity
 * calls it through getActivityComponent().Inject in onCreate.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingActivity_MembersInjector implements MembersInjector<MessagingActivity> {
  private final Provider<MessagingPresenter<IMessagingActivity>> mPresenterProvider;

  public MessagingActivity_MembersInjector(
      Provider<MessagingPresenter<IMessagingActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagingActivity> create(
      Provider<MessagingPresenter<IMessagingActivity>> mPresenterProvider) {
    return new MessagingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagingActivity instance) {
    if (instance == null) {
      // Rejects a null activity up front with an explicit message, instead of failing later on the
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores whatever the provider returns. Whether that is a fresh presenter or a shared one
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static form of the same single field assignment, for callers that hold a provider but no
   * injector instance.
   */
  public static void injectMPresenter(
      MessagingActivity instance,
      Provider<MessagingPresenter<IMessagingActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
