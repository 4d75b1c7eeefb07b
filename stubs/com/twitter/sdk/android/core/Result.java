// Stands in for Twitter Kit's Result (com.twitter.sdk.android.core), which is not served: the
// value a successful call hands to Callback.success.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{data=" + data + "}";
    }
}
