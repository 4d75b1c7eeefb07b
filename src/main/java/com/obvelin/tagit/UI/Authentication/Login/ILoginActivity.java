package com.obvelin.tagit.UI.Authentication.Login;

import com.obvelin.tagit.UI.Authentication.Signup.ISignupActivity;

/**
 * Login view contract: the same social buttons, navigation and context that LoginPresenter reaches
 * as SignupPresenter does through ISignupActivity.
 */
public interface ILoginActivity extends ISignupActivity {
}
