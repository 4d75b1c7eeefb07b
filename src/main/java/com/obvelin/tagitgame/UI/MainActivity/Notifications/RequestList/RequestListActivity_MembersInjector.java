/*
 * Fills RequestListActivity's mPresenter field from a Provider. Every injection asks the provider
 * again, so whether instances are shared depends on that provider.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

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
    // A null target fails at once with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same field write without the null check, for callers that hold only a provider
   * and no injector instance.
   */
  public static void injectMPresenter(RequestListActivity instance,
      Provider<RequestListPresneter<IRequestListActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
