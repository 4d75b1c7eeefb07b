package com.obvelin.tagit.UI.Authentication;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.firebase.auth.FirebaseAuth;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagit.UI.Intro.IntroActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("tagit.storage");
    }

    private static Activity press(Activity screen, int button, Class<? extends Activity> expected) {
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        Activity next = AppStart.open(shadowOf(screen).getNextStartedActivity());
        assertTrue(expected.isInstance(next));
        return next;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void newUserRegistersFromTheStartAndLandsOnMain() throws Exception {
        System.setProperty("tagit.storage", storage.getRoot().getPath());
        TestData.empty();
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof IntroActivity);

        screen = press(screen, R.id.btn_skip, LoginActivity.class);
        screen = press(screen, R.id.sign_up_page, SignupActivity.class);
        type(screen, R.id.email, "ann@example.com");
        type(screen, R.id.password, "secret1");
        type(screen, R.id.confirm_password, "secret1");
        screen = press(screen, R.id.signup, BasicInfoActivity.class);
        type(screen, R.id.fullName, "Ann Lee");
        type(screen, R.id.birthday, "03/07/2005");
        screen = press(screen, R.id.save, LocationActivity.class);
        type(screen, R.id.Country, "France");
        type(screen, R.id.City, "Lyon");
        press(screen, R.id.save, MainActivity.class);

        String uid = FirebaseAuth.getInstance().getUid();
        JsonObject user = TestData.saved("database/users/" + uid).getAsJsonObject();
        assertEquals("Ann Lee", user.get("fullName").getAsString());
        assertEquals("03/07/2005", user.get("birthdate").getAsString());
        assertEquals("France", user.get("country").getAsString());
        assertEquals("Lyon", user.get("city").getAsString());
        assertTrue(user.get("userProfileImagePath").getAsString().endsWith("/profile-pics/" + uid));
    }
}
