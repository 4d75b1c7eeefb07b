/*
 * Builds the messaging presenter, typed by its interface, for dependency injection: it takes a
 * concrete presenter from the provider, passes it through the activity module's provide method,
 * and rejects a null result.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingPresenter;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the messaging presenter by handing the injected presenter to
 * ActivityModule.ProvideMessagingPresenter. This factory keeps no instance, so each get() asks the
 * provider again.
 */
public final class ActivityModule_ProvideMessagingPresenterFactory implements Factory<IMessagingPresenter<IMessagingActivity>> {
  private final ActivityModule module;
  private final Provider<MessagingPresenter<IMessagingActivity>> messagingPresenterProvider;

  public ActivityModule_ProvideMessagingPresenterFactory(ActivityModule module, Provider<MessagingPresenter<IMessagingActivity>> messagingPresenterProvider) {
    this.module = module;
    this.messagingPresenterProvider = messagingPresenterProvider;
  }

  /**
   * The provider is asked first and the module second. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the given message instead of
   * handing null to the caller.
   */
  @Override public IMessagingPresenter<IMessagingActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideMessagingPresenter(messagingPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It checks neither argument, so a null module fails only
   * later, when get() is called.
   */
  public static Factory<IMessagingPresenter<IMessagingActivity>> create(ActivityModule module, Provider<MessagingPresenter<IMessagingActivity>> messagingPresenterProvider) {
    return new ActivityModule_ProvideMessagingPresenterFactory(module, messagingPresenterProvider);
  }
}
