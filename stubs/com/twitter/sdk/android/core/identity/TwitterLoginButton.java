// Stands in for Twitter Kit's TwitterLoginButton (com.twitter.sdk.android.core.identity), which is
// not served. A press starts Twitter's authorize screen (OAuthActivity, which is not here) for a
// result with the kit's request code 140; whoever answers it (a test, or a try by hand) hands the
// session back in an OK result Intent as the kit's extras:
//   "tk" the OAuth token, "ts" its secret, "screen_name" the user name, "user_id" the id (long).
// onActivityResult with that request code ends in the callback's success with that session, or in
// its failure when the result holds none.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    private static final int REQUEST_CODE = 140;

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) getContext();
                activity.startActivityForResult(new Intent().setClassName(activity,
                        "com.twitter.sdk.android.core.identity.OAuthActivity"), REQUEST_CODE);
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("tk")) {
            callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(data.getStringExtra("tk"),
                    data.getStringExtra("ts")), data.getLongExtra("user_id", 0L), data.getStringExtra("screen_name"))));
        } else {
            callback.failure(new TwitterException("Twitter sign-in was cancelled or failed"));
        }
    }
}
