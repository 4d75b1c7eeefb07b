// Stand-in for Firebase Auth's FacebookAuthProvider: the Facebook access token names the account.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", null, null, accessToken);
    }
}
