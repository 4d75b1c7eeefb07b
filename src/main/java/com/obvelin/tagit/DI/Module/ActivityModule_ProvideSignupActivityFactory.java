/*
 * Supplies the signup presenter as ISignupPresenter. get() obtains a SignupPresenter from the
 * provider and passes it to ActivityModule.ProvideSignupActivity. That module method returns a
 * presenter despite the word Activity in its name. Each get() call repeats both steps.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSignupActivityFactory
    implements Factory<ISignupPresenter<ISignupActivity>> {
  private final ActivityModule module;

  /**
   * The module method's input, drawn anew on every get() call.
   */
  private final Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider;

  public ActivityModule_ProvideSignupActivityFactory(
      ActivityModule module,
      Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider) {
    this.module = module;
    this.signupPresenterProvider = signupPresenterProvider;
  }

  @Override
  public ISignupPresenter<ISignupActivity> get() {
    // A null result from ProvideSignupActivity is rejected with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.ProvideSignupActivity(signupPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ISignupPresenter<ISignupActivity>> create(
      ActivityModule module,
      Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider) {
    return new ActivityModule_ProvideSignupActivityFactory(
        module, signupPresenterProvider);
  }
}
