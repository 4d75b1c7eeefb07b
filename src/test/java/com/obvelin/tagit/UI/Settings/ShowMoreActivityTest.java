/*
 * Robolectric tests for the settings screen reached through the home screen's more button. They
 * cover the private-account switch, the policy and terms pages, the about, business and invite
 * rows, back, and logout. settings seeds an email account for u1 and returns the opened settings
 * activity; the change-password and link-account tests also start from it. The logout test builds
 * its own fixture and MainActivity so it can see TagitPointService started at launch and stopped
 * at logout.
 */
package com.obvelin.tagit.UI.Settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.Services.TagitPointService;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.Settings.PrivacyPolicy.PrivacyPolicyActivity;
import com.obvelin.tagit.UI.Settings.TermsOfService.TermsOfServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowMoreActivityTest {

    /**
     * privacy is spliced in raw before badges inside u1's map, so it must be empty or end with a
     * comma, as in "'privateAccount': 1,".
     */
    public static Activity settings(String privacy) {
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Sara Hadid', 'country': 'Tunisia',"
                + privacy + " 'badges': {'newbee': 1}}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.more).performClick();
        return SignedInStart.next(main);
    }

    @Test
    public void privateAccountSwitchShowsAndSavesTheSetting() {
        Activity settings = settings("");
        Switch privateAccount = settings.findViewById(R.id.private_account);
        // Without privateAccount in the fixture, the switch starts unchecked. Each click then
        // writes 1 or 0; the key is not removed.
        assertFalse(privateAccount.isChecked());
        privateAccount.performClick();
        assertEquals(1, privacy());
        privateAccount.performClick();
        assertEquals(0, privacy());

        // Reseeding with privateAccount 1 shows the switch checked, and one click writes 0.
        settings = settings("'privateAccount': 1,");
        privateAccount = settings.findViewById(R.id.private_account);
        assertTrue(privateAccount.isChecked());
        privateAccount.performClick();
        assertEquals(0, privacy());
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirPages() {
        Activity settings = settings("");
        settings.findViewById(R.id.privacyPolicy).performClick();
        Activity policy = SignedInStart.next(settings);
        assertEquals(PrivacyPolicyActivity.class, policy.getClass());
        assertTrue(AppStart.visibleTexts(policy).contains("How TagIt handles your data."));
        settings.findViewById(R.id.terms).performClick();
        Activity terms = SignedInStart.next(settings);
        assertEquals(TermsOfServiceActivity.class, terms.getClass());
        assertTrue(AppStart.visibleTexts(terms).contains("The terms of using TagIt."));
    }

    @Test
    public void aboutBusinessInviteAndBackRows() {
        Activity settings = settings("");
        settings.findViewById(R.id.about).performClick();
        // about and business both start ACTION_VIEW intents for the same URL.
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("http://app-site.example/", about.getDataString());
        settings.findViewById(R.id.business).performClick();
        assertEquals("http://app-site.example/", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.invite).performClick();
        // Invite starts a chooser; the ACTION_SEND intent being shared is read back from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Tagit invitation", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("link=http://app-site.example/"));

        settings.findViewById(R.id.back).performClick();
        // back finishes settings instead of starting another screen.
        assertTrue(settings.isFinishing());
    }

    /**
     * Reads the stored privateAccount as an int; the key has to exist here, because every click
     * writes a value.
     */
    private static int privacy() {
        return TestData.saved("database/users/u1/privateAccount").getAsInt();
    }

    @Test
    public void logoutSignsOutStopsThePointServiceAndOpensLogin() {
        // The device token is fetched first so the fixture can register it under tokens/ann, and
        // logout must delete exactly that entry.
        String token = FirebaseInstanceId.getInstance().getToken();
        TestData.use("{'database': {'users': {'ann': {'fullName': 'Ann Lee', 'points': 0, 'badges': {'newbee': 1}}}, "
                + "'tokens': {'ann': {'" + token + "': 1}}}, "
                + "'auth': {'ann': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}}, "
                + "'currentUser': 'ann'}");
        // Built directly with setup so the application shadow's queue of started services can be
        // checked for TagitPointService.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TagitPointService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.more).performClick();
        Activity settings = AppStart.open(shadowOf(main).getNextStartedActivity());

        settings.findViewById(R.id.logout).performClick();
        // Draining the main looper lets the sign-out, the token removal and the stopping of the
        // service finish before the checks.
        ShadowLooper.idleMainLooper();

        assertNull(FirebaseAuth.getInstance().getUid());
        assertNull(TestData.saved("database/tokens/ann/" + token));
        assertEquals(TagitPointService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The exact flag pair means login replaces the whole task, so back cannot return to
        // screens that were opened while signed in.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
