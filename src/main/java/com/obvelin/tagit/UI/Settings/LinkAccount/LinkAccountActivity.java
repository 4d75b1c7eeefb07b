package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import javax.inject.Inject;

/**
 * Settings screen with one clickable row per link target, all routed through onClick.
 */
public class LinkAccountActivity extends BaseActivity implements ILinkAccountActivity, View.OnClickListener {


    TextView facebook_link_state, google_link_state, twitter_link_state;
    RelativeLayout link_facebook, link_google, twitter_link;

    @Inject
    LinkAccountPresenter<ILinkAccountActivity> mPresenter;

    TwitterLoginButton twitterButton;

    /**
     * Field initializers run at construction, so user reflects the sign-in state from before
     * onCreate.
     */
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    FirebaseUser user = firebaseAuth.getCurrentUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_account);

        // Injection must come before Attach; until then mPresenter is null.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);


        // The views are looked up after setContentView, because findViewById needs the inflated
        // layout.
        initialize();

    }

    private void initialize(){

        facebook_link_state = findViewById(R.id.facebook_link_state);
        google_link_state = findViewById(R.id.google_link_state);
        twitter_link_state = findViewById(R.id.twitter_link_state);

        link_facebook = findViewById(R.id.link_facebook);
        link_facebook.setOnClickListener(this);

        link_google = findViewById(R.id.link_google);
        link_google.setOnClickListener(this);

        twitter_link = findViewById(R.id.twitter_link);
        twitter_link.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the Twitter login button.
        twitterButton.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // The cases match the row ids registered in initialize(). Any other view id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.link_facebook:

                break;

            case R.id.link_google:

                break;

            case R.id.twitter_link:


        }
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
