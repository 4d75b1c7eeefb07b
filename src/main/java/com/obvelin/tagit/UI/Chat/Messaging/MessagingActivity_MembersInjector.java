/*
 * Assigns MessagingActivity's mPresenter from a provider, asking the provider for a value once on
 * each injection call. injectMembers checks the target for null; the static injectMPresenter
 * writes the field directly.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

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
    // A null activity raises NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mPresenter = mPresenterProvider.get();
    }
  }

  /**
   * Sets only the presenter field and does no null check, so a null instance fails on the field
   * write itself.
   */
  public static void injectMPresenter(MessagingActivity instance,
      Provider<MessagingPresenter<IMessagingActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
