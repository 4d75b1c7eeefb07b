/*
 * Presenter contract for linking the current user with email-and-password details or with a
 * ready-made AuthCredential.
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import com.google.firebase.auth.AuthCredential;

public interface ILinkAccountPresenter<V> {

    void linkAccount(String emailAccount, String password);

    void linkWithGoogle(AuthCredential mCredential);

}
