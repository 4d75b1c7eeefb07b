/*
 * Builds SignupPresenter instances for Dagger. Each get() constructs a new presenter around the
 * data manager the provider currently returns, then runs it through the members injector before
 * handing it out.
 */
package com.obvelin.tagit.UI.Authentication.Signup;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the current data manager.
 */
public final class SignupPresenter_Factory<V extends ISignupActivity> implements Factory<SignupPresenter<V>> {
  private final MembersInjector<SignupPresenter<V>> signupPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public SignupPresenter_Factory(
      MembersInjector<SignupPresenter<V>> signupPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.signupPresenterMembersInjector = signupPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SignupPresenter<V> get() {
    // Members are injected after the constructor, so the data manager and FirebaseAuth are already
    // set when the injected fields are filled.
    return MembersInjectors.injectMembers(
        signupPresenterMembersInjector, new SignupPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends ISignupActivity> Factory<SignupPresenter<V>> create(
      MembersInjector<SignupPresenter<V>> signupPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new SignupPresenter_Factory<V>(signupPresenterMembersInjector, dataManagerProvider);
  }
}
