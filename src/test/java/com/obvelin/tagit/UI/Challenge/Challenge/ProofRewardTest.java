package com.obvelin.tagit.UI.Challenge.Challenge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.google.gson.JsonObject;
import com.obvelin.tagit.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J28: the reward ChallengeActivity gives when a proof result reaches it. No proof screen sends
 * that result today (see the report), so this drives the activity's own result handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ProofRewardTest {

    private static JsonObject me() {
        return TestData.saved("database").getAsJsonObject()
                .getAsJsonObject("users").getAsJsonObject("me");
    }

    @Test
    public void proofResultGivesAThousandPointsAndTheFirstBadgeOnce() {
        TestData.use("{'database': {'users': {'me': {'fullName': 'Mia Me', 'points': 80, 'badges': {'newbee': 1}}, 'own': {'fullName': 'Otto Owner'}},"
                + " 'challenges': {'c1': {'name': 'run', 'location': 'Park, Paris', 'visiblity': 1, 'proofType': 0,"
                + " 'themeColor': 2, 'startDate': 1772712000000, 'expirationDate': 1800446400000, 'userId': 'own',"
                + " 'participants': {'own': 1, 'me': {'postId': 'p1', 'status': 1, 'timestamp': 1772712000000, 'rank': 1}}}}},"
                + " 'auth': {'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'me'}");
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", "c1")).setup().get();
        FragmentManager dialogs = challenge.getSupportFragmentManager();

        challenge.onActivityResult(5123, Activity.RESULT_OK, new Intent().putExtra("proof", "ok"));
        ShadowLooper.idleMainLooper();

        assertEquals(1080, me().get("points").getAsInt());
        assertEquals(1, me().getAsJsonObject("badges").get("first").getAsInt());
        assertEquals(1000, dialogs.findFragmentByTag("proof reward").getArguments().getInt("reward"));
        assertEquals("first", dialogs.findFragmentByTag("first proof").getArguments().getString("type"));

        ChallengeActivity again = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", "c1")).setup().get();
        again.onActivityResult(5123, Activity.RESULT_OK, new Intent().putExtra("proof", "ok"));
        ShadowLooper.idleMainLooper();

        assertEquals(2080, me().get("points").getAsInt());
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("proof reward"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("first proof"));
    }
}
