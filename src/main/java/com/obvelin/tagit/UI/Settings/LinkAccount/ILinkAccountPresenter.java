/*
 * Linking operations: one takes an email/password pair, the other a credential already built by a
 * sign-in SDK.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import com.google.firebase.auth.AuthCredential;

public interface ILinkAccountPresenter<V> {

    void linkAccount(String email, String password);

    void linkWithGoogle(AuthCredential credential);


}
