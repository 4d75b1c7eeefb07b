/*
 * Tests Google, Twitter and Facebook sign-in from the sign-up and login screens, each starting
 * from an empty data file unless a test writes its own. answerGoogle and answerTwitter press a
 * button, check which screen it started and feed back a result as that screen would; both are
 * public and static. A new Google or Twitter account goes on to BasicInfoActivity, and a known
 * Google account goes to MainActivity. Cancelled Facebook and Twitter flows leave nobody signed
 * in, no toast and no started screen.
 */
package com.obvelin.tagit.UI.Authentication;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void setUp() {
        // No accounts and nobody signed in, so a new social account counts as new.
        TestData.empty();
    }

    /** Presses the button, answers the Google sign-in it started with an account holding that ID token. */
    public static void answerGoogle(Activity screen, int button, String idToken) throws Exception {
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The sign-in must be started for a result with request code 9001, and the answer below is
        // sent back through that same request intent.
        assertEquals(9001, request.requestCode);
        // The library's own JSON form of a signed-in account (what it keeps for the last sign-in).
        GoogleSignInAccount account = GoogleSignInAccount.zaa(("{'id': 'g1', 'tokenId': '" + idToken
                + "', 'expirationTime': '0', 'grantedScopes': [], 'obfuscatedIdentifier': 'g1'}").replace('\'', '"'));
        // The account travels in the googleSignInAccount extra with RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        // Lets the Firebase sign-in callbacks that follow the result run.
        ShadowLooper.idleMainLooper();
    }

    /** Presses the button, answers the Twitter screen it started: cancelled (null) or a session with that token. */
    public static void answerTwitter(Activity screen, int button, String token) {
        screen.findViewById(button).performClick();
        Intent twitter = shadowOf(screen).getNextStartedActivity();
        // The Twitter library's OAuthActivity is checked by its class name as a string.
        assertEquals("com.twitter.sdk.android.core.identity.OAuthActivity", twitter.getComponent().getClassName());
        // A null token answers RESULT_CANCELED with no data; any other token answers RESULT_OK
        // with extras tk, ts, screen_name and user_id, where the secret is always "secret".
        shadowOf(screen).receiveResult(twitter, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, token == null
                ? null : new Intent().putExtra("tk", token).putExtra("ts", "secret").putExtra("screen_name", "ann").putExtra("user_id", 7L));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void googleSignupOfANewAccountGoesOnToBasicInfo() throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        answerGoogle(signup, R.id.google, "google-token-ann");

        assertEquals(BasicInfoActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user's first provider must be Google.
        assertEquals("google.com", FirebaseAuth.getInstance().getCurrentUser().getProviderData().get(0).getProviderId());
    }

    @Test
    public void googleLoginOfAKnownAccountGoesToMain() throws Exception {
        // ann already has a user node, and the Google token is stored as her provider token, so
        // the same token signs her in as a known user.
        TestData.use("{'database': {'users': {'ann': {'fullName': 'Ann Lee'}}}, 'auth': {'ann': "
                + "{'providers': ['google.com'], 'providerTokens': {'google.com': 'google-token-ann'}}}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        answerGoogle(login, R.id.google, "google-token-ann");

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ann", FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void twitterSignupOfANewAccountGoesOnToBasicInfo() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        answerTwitter(signup, R.id.twitter_frame, "twitter-token-ann");

        assertEquals(BasicInfoActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        // The stored provider token joins the token and the secret with a colon, so
        // twitter-token-ann and secret give twitter-token-ann:secret.
        assertEquals("twitter-token-ann:secret", TestData.saved("auth/" + FirebaseAuth.getInstance().getUid()
                + "/providerTokens/twitter.com").getAsString());
    }

    @Test
    public void facebookAndTwitterCancelledEndWithNobodySignedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_fb_frame).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        // Facebook login opens the SDK's FacebookActivity, which is answered with RESULT_CANCELED
        // and no data.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        // A null token cancels the Twitter screen in the same way.
        answerTwitter(login, R.id.twitter_frame, null);

        // After both cancellations, no screen was started, no toast was shown and nobody is signed
        // in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getUid());
    }
}
