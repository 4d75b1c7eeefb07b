/*
 * Sets up the link-account screen. After inflating the layout it has the activity component inject
 * the presenter, attaches itself as that presenter's view, then looks up three status labels and
 * three tappable rows. Every row sends its taps to this activity's onClick. Activity results are
 * passed on to a Twitter login button whenever one is held, and the activity itself serves as both
 * the Activity and the Context that the view contract asks for.
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import javax.inject.Inject;

/**
 * Screen for linking the current account with Facebook, Google or Twitter.
 */
public class LinkAccountActivity extends BaseActivity implements ILinkAccountActivity, View.OnClickListener {

    //view objects definition
    RelativeLayout link_facebook, link_google, twitter_link;

    TextView facebook_link_state, google_link_state, twitter_link_state;

    //firebase objects defenition
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Read once when the activity object is created, before onCreate runs; it holds whichever user
     * was signed in at that moment, or null if nobody was.
     */
    FirebaseUser user = firebaseAuth.getCurrentUser();

    //twitter objects definition
    TwitterLoginButton twitterButton;

    @Inject
    LinkAccountPresenter<ILinkAccountActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_account);
        // Injection must come before Attach, because mPresenter stays null until the component
        // fills it; swapping these two lines would throw.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Runs after setContentView so that findViewById can find the rows and labels in the
        // inflated layout.
        initialize();
    }

    private void initialize() {

        //text views
        facebook_link_state = (TextView) findViewById(R.id.facebook_link_state);
        google_link_state = (TextView) findViewById(R.id.google_link_state);
        twitter_link_state = (TextView) findViewById(R.id.twitter_link_state);

        //layouts
        link_facebook = (RelativeLayout) findViewById(R.id.link_facebook);
        link_facebook.setOnClickListener(this);
        link_google = (RelativeLayout) findViewById(R.id.link_google);
        link_google.setOnClickListener(this);
        twitter_link = (RelativeLayout) findViewById(R.id.twitter_link);
        twitter_link.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to the login button.
        if (twitterButton != null) {
            twitterButton.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context context() {
        return this;
    }
}
