// Stand-in for Firebase Auth's TwitterAuthProvider: the Twitter token and secret name the account.
package com.google.firebase.auth;

public class TwitterAuthProvider {

    private TwitterAuthProvider() {
    }

    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com", null, null, token + ":" + secret);
    }
}
