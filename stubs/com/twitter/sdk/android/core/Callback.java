// Stands in for Twitter Kit's Callback (com.twitter.sdk.android.core), which is not served: how a
// sign-in reports its session or its failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
