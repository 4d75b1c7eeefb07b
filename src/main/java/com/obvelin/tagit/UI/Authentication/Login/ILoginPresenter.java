package com.obvelin.tagit.UI.Authentication.Login;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * LoginActivity calls the three Initialize methods in onCreate and passes every activity result
 * to all three result methods.
 */
public interface ILoginPresenter<V> {

    void InitializeFacebookLogin();

    void FacebookActivityResult(int requestCode, int resultCode, Intent data);

    void InitializeGoogleLogin();

    void GoogleActivityResult(int requestCode, int resultCode, Intent data);

    void HandleGoogleAuth(GoogleSignInAccount account);

    void SigninWithGoogle();

    void InitializeTwitterLogin();

    void TwitterActivityResult(int requestCode, int resultCode, Intent data);

    void SignInWithEmailAndPassword(String email, String password);
}
