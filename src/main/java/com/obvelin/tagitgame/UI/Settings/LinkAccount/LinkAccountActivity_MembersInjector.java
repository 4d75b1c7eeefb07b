/*
 * Sets the presenter field of a LinkAccountActivity from a Provider, through either the instance
 * method injectMembers or the static injectMPresenter. Every call fetches a presenter from the
 * provider, and the provider's scope decides whether instances are shared.
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkAccountActivity_MembersInjector implements MembersInjector<LinkAccountActivity> {
  private final Provider<LinkAccountPresenter<ILinkAccountActivity>> mPresenterProvider;

  public LinkAccountActivity_MembersInjector(Provider<LinkAccountPresenter<ILinkAccountActivity>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkAccountActivity> create(Provider<LinkAccountPresenter<ILinkAccountActivity>> mPresenterProvider) {  
      return new LinkAccountActivity_MembersInjector(mPresenterProvider);
  }



  @Override
  public void injectMembers(LinkAccountActivity instance) {  
    // A null activity is rejected up front, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LinkAccountActivity instance, Provider<LinkAccountPresenter<ILinkAccountActivity>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
