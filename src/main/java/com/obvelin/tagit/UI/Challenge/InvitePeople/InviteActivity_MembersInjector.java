/*
 * Dagger members injector that sets InviteActivity's mPresenter field from a provider, taking a
 * fresh get() result on each call. create wraps a provider in a new injector. injectMembers
 * rejects a null instance, while the static injectMPresenter makes the same assignment without
 * that check.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked") // Supporting apt generator.
public final class InviteActivity_MembersInjector
    implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter<IInviteActivity>> mPresenterProvider;

  public InviteActivity_MembersInjector(
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    return new InviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, which requires it to be non-private and visible from this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      InviteActivity instance,
      Provider<InvitePresenter<IInviteActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
