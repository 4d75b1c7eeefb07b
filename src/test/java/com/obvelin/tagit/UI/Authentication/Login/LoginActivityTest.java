/*
 * Tests email sign-in on LoginActivity over a data file with one account, ann, a user node for
 * ann, and no signed-in user. The right password signs ann in, stores the device token and opens
 * MainActivity. A wrong password shows an alert dialog and leaves nobody signed in. A malformed
 * email or a five-character password shows the matching message under its field.
 */
package com.obvelin.tagit.UI.Authentication.Login;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        // The data has no currentUser key, so each test starts signed out.
        TestData.use("{'database': {'users': {'ann': {'fullName': 'Ann Lee'}}}, "
                + "'auth': {'ann': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}}}");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields, presses login and idles the main looper so sign-in callbacks finish
     * before the checks.
     */
    private void logIn(String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String shownMessage(int id) {
        TextView message = login.findViewById(id);
        // Returns null unless the message view is at full alpha.
        return message.getAlpha() == 1f ? message.getText().toString() : null;
    }

    @Test
    public void rightPasswordSignsInAndOpensMain() {
        logIn("ann@example.com", "secret1");

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ann", FirebaseAuth.getInstance().getUid());
        // Signing in stores the device token under tokens/ann with the value 1.
        assertEquals(1, TestData.saved("database/tokens/ann/" + FirebaseInstanceId.getInstance().getToken()).getAsInt());
    }

    @Test
    public void wrongPasswordShowsTheDialog() {
        logIn("ann@example.com", "wrong12");

        // The latest dialog is the support AlertDialog, and its text sits in the standard
        // android.R.id.message view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Please make sure you did correctly typed your email or password", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void badEmailOrShortPasswordShowsItsMessage() {
        // "ann@example" is refused as an email, though the password is long enough.
        logIn("ann@example", "secret1");
        assertEquals("Please type a correct email !", shownMessage(R.id.empty_email));

        // With a valid email, that message is hidden again, and "12345", five characters, shows
        // the password message instead.
        logIn("ann@example.com", "12345");
        assertNull(shownMessage(R.id.empty_email));
        assertEquals("password should be more than 6 character !", shownMessage(R.id.empty_password));
        // Neither attempt signed anyone in.
        assertNull(FirebaseAuth.getInstance().getUid());
    }
}
