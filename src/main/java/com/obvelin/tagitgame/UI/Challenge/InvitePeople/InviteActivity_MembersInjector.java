/*
 * Sets InviteActivity's presenter field from a provider, asking the provider for an instance on
 * each call. create wraps a provider into an injector, and injectMPresenter performs the same
 * assignment as a static call.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter<IInviteActivity>> mPresenterProvider;

  public InviteActivity_MembersInjector(
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteActivity> create(
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    return new InviteActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(InviteActivity instance,
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
