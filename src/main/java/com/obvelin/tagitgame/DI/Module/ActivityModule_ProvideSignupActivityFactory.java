/*
 * Provides the signup presenter, typed as ISignupPresenter, even though the module method it calls
 * is named ProvideSignupActivity: get fetches a SignupPresenter from the held provider, passes it
 * to that method and returns the result once it is known to be non-null.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagitgame.UI.Authentication.Signup.ISignupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSignupActivityFactory implements Factory<ISignupPresenter<ISignupActivity>> {
  private final ActivityModule module;
  private final Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider;

  public ActivityModule_ProvideSignupActivityFactory(ActivityModule module, Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider) {
    this.module = module;
    this.signupPresenterProvider = signupPresenterProvider;
  }

  /**
   * The module method receives exactly the provider's value, and a null return throws with the
   * given message instead of being injected.
   */
  @Override public ISignupPresenter<ISignupActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideSignupActivity(signupPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISignupPresenter<ISignupActivity>> create(ActivityModule module, Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider) {
    return new ActivityModule_ProvideSignupActivityFactory(module, signupPresenterProvider);
  }
}
