/*
 * Tests email sign-up on SignupActivity, starting each test from an empty data file with nobody
 * signed in. A valid email with matching passwords creates an account, signs it in, stores the
 * device token under the new uid and opens BasicInfoActivity. A long top-level domain is accepted
 * as well. A malformed email, a five-character password or a mismatched confirmation each shows
 * its own message. An email already held by another account shows a dialog and the screen stays.
 */
package com.obvelin.tagit.UI.Authentication.Signup;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private SignupActivity signup;

    @Before
    public void setUp() {
        // Starts from no accounts and no signed-in user, so every email in these tests is free.
        TestData.empty();
        signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    /**
     * Fills the three fields, presses sign-up and idles the main looper so account creation
     * finishes before the checks.
     */
    private void register(String email, String password, String confirm) {
        ((EditText) signup.findViewById(R.id.email)).setText(email);
        ((EditText) signup.findViewById(R.id.password)).setText(password);
        ((EditText) signup.findViewById(R.id.confirm_password)).setText(confirm);
        signup.findViewById(R.id.signup).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String shownMessage(int id) {
        TextView message = signup.findViewById(id);
        return message.getAlpha() == 1f ? message.getText().toString() : null;
    }

    @Test
    public void emailSignupCreatesTheAccountAndOpensBasicInfo() {
        register("ann@example.com", "secret1", "secret1");

        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(BasicInfoActivity.class.getName(), next.getComponent().getClassName());
        // The uid is created at sign-up, so it is read back to build the token path.
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(1, TestData.saved("database/tokens/" + uid + "/" + FirebaseInstanceId.getInstance().getToken()).getAsInt());
    }

    @Test
    public void anEmailWithALongTopLevelDomainSignsUp() {
        // "design" is a six-letter top-level domain, and it must still pass the email check.
        register("ann@studio.design", "secret1", "secret1");

        assertEquals(BasicInfoActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badEmailShortPasswordOrMismatchShowTheirMessages() {
        // "abc" has no @ and is refused as an email.
        register("abc", "secret1", "secret1");
        assertEquals("Please type a correct email !", shownMessage(R.id.empty_email));

        // With a valid email, that message hides again, and "12345", five characters, shows the
        // password message.
        register("ann@example.com", "12345", "12345");
        assertNull(shownMessage(R.id.empty_email));
        assertEquals("password should be more than 6 character !", shownMessage(R.id.empty_password));

        // Passwords of the right length that differ show only the confirmation message.
        register("ann@example.com", "secret1", "secret2");
        assertEquals("password doesn't match the password above !", shownMessage(R.id.empty_confirm_password));

        // None of the three attempts created an account or started a screen.
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void takenEmailShowsTheFailureAndStays() {
        // Written after setUp built the screen; the press below must see this file, where bob
        // already owns the email.
        TestData.use("{'database': {}, 'auth': {'bob': {'email': 'ann@example.com', 'password': 'other1', 'providers': ['password']}}}");
        register("ann@example.com", "secret1", "secret1");

        // The failure is shown in a dialog rather than under a field.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getUid());
    }
}
