/*
 * Robolectric tests for the change-password page, opened from the settings screen. Two kinds of
 * account go through it: one that already signs in with email and password, and one that signs in
 * only through Facebook. save fills the three fields, clicks save and drains the main looper so
 * queued work finishes before the assertions. Validation is checked one field at a time by reading
 * the alpha of each error label. Stored results are read from TestData.saved paths under auth/u1.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.Settings.ShowMoreActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * settings is kept so a test can press logout on the same screen that opened the page. screen
     * is the change-password activity, set by open.
     */
    private Activity settings, screen;

    /**
     * Seeds u1 with facebook.com as its only provider and a stored token, but no email or
     * password. It then goes from the home screen's more button to settings and on to the
     * change-password page.
     */
    private void facebookUser() {
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Sara Hadid', 'country': 'Tunisia', 'badges': {'newbee': 1}}}},"
                + " 'auth': {'u1': {'displayName': 'Sara Hadid', 'providers': ['facebook.com'],"
                + " 'providerTokens': {'facebook.com': 'fb-sara'}}},"
                + " 'currentUser': 'u1'}");
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.more).performClick();
        open(SignedInStart.next(main));
    }

    /**
     * Must run before save, alphas or text, because all three read screen.
     */
    private void open(Activity settings) {
        this.settings = settings;
        settings.findViewById(R.id.change_password).performClick();
        screen = SignedInStart.next(settings);
    }

    @Test
    public void anEmailAccountGetsTheNewPasswordAndTheOldOneIsRefused() {
        // Starts from the shared settings fixture, an account that already has a password
        // provider.
        open(ShowMoreActivityTest.settings(""));
        save("sara@example.com", "newpass1", "newpass1");
        settings.findViewById(R.id.logout).performClick();
        Activity login = SignedInStart.next(settings);

        // The old password must fail and leave no signed-in uid. The new one must sign in as u1,
        // and providers still holds a single password entry.
        logIn(login, "secret1");
        assertNull(FirebaseAuth.getInstance().getUid());
        logIn(login, "newpass1");
        assertEquals("u1", FirebaseAuth.getInstance().getUid());
        assertEquals("[\"password\"]", TestData.saved("auth/u1/providers").toString());
    }

    @Test
    public void aFacebookAccountGetsAnEmailAndPassword() {
        facebookUser();
        // For the Facebook account the same form links a password sign-in: the email and password
        // are stored, and password is appended after facebook.com.
        save("sara@example.com", "secret12", "secret12");
        assertEquals("sara@example.com", TestData.saved("auth/u1/email").getAsString());
        assertEquals("secret12", TestData.saved("auth/u1/password").getAsString());
        assertEquals("[\"facebook.com\",\"password\"]", TestData.saved("auth/u1/providers").toString());
    }

    @Test
    public void eachFieldIsCheckedInTurnAndNothingIsLinkedUntilAllPass() {
        facebookUser();
        // Each step leaves exactly one error label at alpha 1, checked in the order email,
        // password, confirm. An empty or malformed email is reported before any password problem,
        // and a five-character password fails the length rule.
        save("", "secret12", "secret12");
        assertEquals(Arrays.asList(1f, 0f, 0f), alphas());
        assertEquals("Please type your email", text(R.id.empty_email));

        save("sara@example", "", "");
        assertEquals(Arrays.asList(1f, 0f, 0f), alphas());
        assertEquals("Please type a correct email !", text(R.id.empty_email));

        save("sara@example.com", "", "");
        assertEquals(Arrays.asList(0f, 1f, 0f), alphas());
        assertEquals("Please type a password", text(R.id.empty_password));

        save("sara@example.com", "12345", "12345");
        assertEquals(Arrays.asList(0f, 1f, 0f), alphas());
        assertEquals("password should be more than 6 character !", text(R.id.empty_password));

        save("sara@example.com", "secret12", "");
        assertEquals(Arrays.asList(0f, 0f, 1f), alphas());
        assertEquals("Please confirm your password", text(R.id.empty_confirm_password));

        save("sara@example.com", "secret12", "secret13");
        assertEquals(Arrays.asList(0f, 0f, 1f), alphas());
        assertEquals("password doesn't match the password above !", text(R.id.empty_confirm_password));
        // After all six rejected submissions, no password was stored.
        assertNull(TestData.saved("auth/u1/password"));
    }

    private void save(String email, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(confirm);
        screen.findViewById(R.id.save).performClick();
        // Runs the tasks queued on the main looper so the click's results are in place before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void logIn(Activity login, String password) {
        ((EditText) login.findViewById(R.id.email)).setText("sara@example.com");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Order is email, password, confirm, matching the expected lists in the validation test.
     */
    private java.util.List<Float> alphas() {
        return Arrays.asList(screen.findViewById(R.id.empty_email).getAlpha(),
                screen.findViewById(R.id.empty_password).getAlpha(),
                screen.findViewById(R.id.empty_confirm_password).getAlpha());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
