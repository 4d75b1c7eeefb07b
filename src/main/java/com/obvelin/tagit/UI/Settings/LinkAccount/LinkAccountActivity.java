/*
 * Settings screen that links Facebook, Google or Twitter sign-in to the current Firebase account.
 * Tapping a row starts that provider's sign-in, and each SDK reports back through its own callback
 * or through onActivityResult. There the token is turned into a Firebase credential and handed to
 * the presenter's linkWithGoogle, whatever the provider. The presenter must be injected and
 * attached in onCreate before initialize registers callbacks that call it. The result of each link
 * is reported by the presenter, not here.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import javax.inject.Inject;

public class LinkAccountActivity extends BaseActivity implements ILinkAccountActivity, View.OnClickListener {


    TextView facebook_link_state, google_link_state, twitter_link_state;
    RelativeLayout link_facebook, link_google, twitter_link;

    @Inject
    LinkAccountPresenter<ILinkAccountActivity> mPresenter;

    TwitterLoginButton twitterButton;
    LoginButton facebookButton;

    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    // The same code starts the Google intent and picks out its result, as on the login screen.
    private static final int RC_SIGN_IN = 9001;

    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    FirebaseUser user = firebaseAuth.getCurrentUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_account);

        // Injection is what sets mPresenter, and the field is null until it runs, so this must
        // come before Attach and before any callback below fires.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);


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

        // The hidden SDK buttons and the Google client sign in as on the login screen; each
        // provider's token becomes a credential that the presenter links to the signed-in user.
        facebookButton = findViewById(R.id.facebook_btn);
        // One callback manager holds the Facebook registration. onActivityResult must forward
        // results to it, or onSuccess never fires.
        mCallbackManager = CallbackManager.Factory.create();
        facebookButton.setReadPermissions("email", "public_profile");
        facebookButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token string becomes a Facebook credential. It goes through
                // linkWithGoogle, which links whatever credential it is given.
                mPresenter.linkWithGoogle(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
                Log.d("Account Link", "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("Account Link", "facebook:onError", error);
            }
        });

        // Calling requestIdToken with the web client id is what lets getIdToken return a token
        // later. Without it, the Google credential in onActivityResult would be built from null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        twitterButton = findViewById(R.id.twitter_btn);
        twitterButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken token = result.data.getAuthToken();
                // A Twitter credential needs both the token and its secret, unlike the Facebook
                // and Google credentials, which are each built from a single token.
                mPresenter.linkWithGoogle(TwitterAuthProvider.getCredential(token.token, token.secret));
            }

            @Override
            public void failure(TwitterException exception) {
                Log.w("Account Link", "twitterLogin:failure", exception);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the Facebook manager here and to the
        // Twitter button at the end. Only RC_SIGN_IN is read as a Google sign-in.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, so the catch
                // below also covers a user backing out of the account picker.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // The access token is passed as null because the Google credential is built from
                // the ID token alone.
                mPresenter.linkWithGoogle(GoogleAuthProvider.getCredential(account.getIdToken(), null));
            } catch (ApiException e) {
                Log.w("Account Link", "Google sign in failed", e);
            }
        }

        // Pass the activity result to the Twitter login button.
        twitterButton.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.link_facebook:
                // The visible row forwards the tap to the SDK button, which then runs its own
                // sign-in flow and the callback registered in initialize.
                facebookButton.performClick();
                break;

            case R.id.link_google:
                // Google has no button here. The sign-in intent is started directly, and its
                // result returns through onActivityResult under RC_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                break;

            case R.id.twitter_link:
                // This is the last case, so leaving the switch without a break changes nothing.
                // Taps on any other view are ignored.
                twitterButton.performClick();

        }
    }

    @Override
    public Activity activity() {
        // The activity serves as both the Activity and the Context that the presenter asks for.
        return this;
    }

    @Override
    public Context context() {
        return this;
    }
}
