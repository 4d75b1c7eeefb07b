// Stand-in for Firebase Auth's AuthCredential: a provider id ("password", "facebook.com",
// "google.com", "twitter.com") with the email and password, or the token that names the account
// at that provider. Made by EmailAuthProvider, FacebookAuthProvider, GoogleAuthProvider and
// TwitterAuthProvider.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String email;
    final String password;
    final String token;

    AuthCredential(String provider, String email, String password, String token) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
