/*
 * Builds LoginPresenter instances for Dagger. Each get() constructs a new presenter from the data
 * manager the provider currently returns, then runs the members injector on it before returning
 * it.
 */
package com.obvelin.tagit.UI.Authentication.Login;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends ILoginActivity> implements Factory<LoginPresenter<V>> {
  /**
   * Applies any field or method injection to the presenter after construction.
   */
  private final MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    // The constructor runs first, so injected members are not yet set while the constructor
    // executes.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static helper taking the same arguments as the constructor, letting V be inferred at the call
   * site.
   */
  public static <V extends ILoginActivity> Factory<LoginPresenter<V>> create(
      MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new LoginPresenter_Factory<V>(loginPresenterMembersInjector, dataManagerProvider);
  }
}
