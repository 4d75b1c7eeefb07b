package com.obvelin.tagit.UI.Authentication.Login;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Login view contract. LoginPresenter reaches the social buttons, the navigation and the context
 * through it.
 */
public interface ILoginActivity extends IBaseActivity {

    LoginButton FbButton();

    TwitterLoginButton TwtButton();

    void SwitchToCompleteProfile();

    void SwitchToMain();

    FragmentActivity getActivity();

    Context getContext();
}
