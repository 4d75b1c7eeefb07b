/*
 * Members injector that fills the mPresenter field of RequestListActivity from a Provider.
 * injectMembers rejects a null target with a NullPointerException, while the static
 * injectMPresenter sets the same field without that check.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestListActivity_MembersInjector implements MembersInjector<RequestListActivity> {
  private final Provider<RequestListPresneter<IRequestListActivity>> mPresenterProvider;

  public RequestListActivity_MembersInjector(
      Provider<RequestListPresneter<IRequestListActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestListActivity> create(
      Provider<RequestListPresneter<IRequestListActivity>> mPresenterProvider) {
    return new RequestListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RequestListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked afresh on every injection, so whether activities share a presenter
    // depends on how that provider behaves.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RequestListActivity instance,
      Provider<RequestListPresneter<IRequestListActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
