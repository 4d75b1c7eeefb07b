/*
 * Robolectric test of the link-account screen, opened from settings for an email account. Google
 * and Twitter answers, fed in through SocialSignInTest, are appended to u1's providers and their
 * tokens stored under providerTokens. Facebook is checked only up to the start of the Facebook SDK
 * activity.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.app.Activity;

import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.SocialSignInTest;
import com.obvelin.tagit.UI.Settings.ShowMoreActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkAccountActivityTest {

    @Test
    public void googleAndTwitterAccountsAreLinkedToTheSignedInUser() throws Exception {
        Activity settings = ShowMoreActivityTest.settings("");
        settings.findViewById(R.id.link_account).performClick();
        Activity link = SignedInStart.next(settings);
        link.findViewById(R.id.link_facebook).performClick();
        // No Facebook answer is fed back, so facebook.com never reaches the providers list
        // asserted below.
        assertEquals("com.facebook.FacebookActivity", shadowOf(link).getNextStartedActivity().getComponent().getClassName());

        SocialSignInTest.answerGoogle(link, R.id.link_google, "google-token-sara");
        assertEquals("successful", ShadowToast.getTextOfLatestToast());
        SocialSignInTest.answerTwitter(link, R.id.twitter_link, "twitter-token-sara");
        // Providers keep the order they were linked in, after the original password entry. The
        // stored Twitter value has ":secret" after the token passed to answerTwitter.
        assertEquals("[\"password\",\"google.com\",\"twitter.com\"]", TestData.saved("auth/u1/providers").toString());
        assertEquals("google-token-sara", TestData.saved("auth/u1/providerTokens/google.com").getAsString());
        assertEquals("twitter-token-sara:secret", TestData.saved("auth/u1/providerTokens/twitter.com").getAsString());
    }
}
