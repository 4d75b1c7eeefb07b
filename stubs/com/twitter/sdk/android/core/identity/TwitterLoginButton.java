// Stands in for Twitter Kit's TwitterLoginButton (com.twitter.sdk.android.core.identity), which is
// not served. Twitter sign-in can't be had here, so a press grants nothing: it ends in the
// callback's failure with a message saying so. No Twitter screen is started, so no activity result
// is ever the button's own.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.failure(new TwitterException("Twitter sign-in is not available in this build"));
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
