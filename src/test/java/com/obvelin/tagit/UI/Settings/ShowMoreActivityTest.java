package com.obvelin.tagit.UI.Settings;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SavedData;
import com.obvelin.tagit.Services.TagitPointService;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowMoreActivityTest {

    @Test
    public void logoutSignsOutStopsThePointServiceAndOpensLogin() {
        String token = FirebaseInstanceId.getInstance().getToken();
        TestData.use("{'database': {'users': {'ann': {'fullName': 'Ann Lee', 'points': 0, 'badges': {'newbee': 1}}}, "
                + "'tokens': {'ann': {'" + token + "': 1}}}, "
                + "'auth': {'ann': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}}, "
                + "'currentUser': 'ann'}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TagitPointService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.more).performClick();
        Activity settings = AppStart.open(shadowOf(main).getNextStartedActivity());

        settings.findViewById(R.id.logout).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(FirebaseAuth.getInstance().getUid());
        assertNull(SavedData.at("tokens/ann/" + token));
        assertEquals(TagitPointService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
