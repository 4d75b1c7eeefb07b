// Stand-in for Firebase Auth's GoogleAuthProvider: the Google ID token (else the access token)
// names the account.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", null, null, idToken != null ? idToken : accessToken);
    }
}
