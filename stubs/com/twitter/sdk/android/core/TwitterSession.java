// Stands in for Twitter Kit's TwitterSession (com.twitter.sdk.android.core), which is not served:
// a signed-in Twitter user's session (token and secret, user id and name), which the sign-in
// stand-in (TwitterLoginButton) reads from its result Intent.
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    @Override
    public String toString() {
        return "TwitterSession{userId=" + userId + ", userName=" + userName + "}";
    }
}
