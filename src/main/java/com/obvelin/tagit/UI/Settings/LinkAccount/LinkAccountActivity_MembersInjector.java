/*
 * Sets the link-account activity's presenter from a provider. The instance method refuses a null
 * activity, while the static helper writes the field with no check.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, and its result overwrites any presenter already in the
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same as injectMembers but without the null guard.
   */
  public static void injectMPresenter(LinkAccountActivity instance, Provider<LinkAccountPresenter<ILinkAccountActivity>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
