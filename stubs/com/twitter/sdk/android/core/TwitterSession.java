// Stands in for Twitter Kit's TwitterSession (com.twitter.sdk.android.core), which is not served:
// a signed-in Twitter user's session. The sign-in stand-in (TwitterLoginButton) never makes one.
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
