/*
 * Checks the notifications tab for u1, seeded with one notification of each type. The test opens
 * tab "3" and checks each row's message and its new marker. It also checks which activity and
 * extras a row click starts, and that every stored notification has seen = 1 after the activity
 * pauses. SocialData seeds the users and settles async work, and rows are fetched through
 * SocialData.row.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** One notification of each type the app writes, oldest first; only the first is seen. */
    static final String NOTIFICATIONS = "'notifications': {'u1': {"
            + "'n01': {'sender': 'u3', 'type': 'accept', 'seen': 1, 'timestamp': 1},"
            + "'n02': {'sender': 'u2', 'type': 'follow', 'seen': 0, 'timestamp': 2},"
            + "'n03': {'sender': 'u2', 'type': 'invite', 'challengeId': 'c1', 'seen': 0, 'timestamp': 3},"
            + "'n04': {'sender': 'u2', 'type': 'finish', 'challengeId': 'c1', 'seen': 0, 'timestamp': 4},"
            + "'n05': {'sender': 'u2', 'type': 'proof', 'challengeId': 'c1', 'postId': 'p1', 'seen': 0, 'timestamp': 5},"
            + "'n06': {'sender': 'u4', 'type': 'like', 'seen': 0, 'timestamp': 6},"
            + "'n07': {'sender': 'u4', 'type': 'like challenge', 'seen': 0, 'timestamp': 7},"
            + "'n08': {'sender': 'u4', 'type': 'like participate', 'seen': 0, 'timestamp': 8},"
            + "'n09': {'sender': 'u4', 'type': 'comment post', 'seen': 0, 'timestamp': 9},"
            + "'n10': {'sender': 'u4', 'type': 'comment challenge', 'seen': 0, 'timestamp': 10},"
            + "'n11': {'sender': 'u4', 'type': 'comment participation', 'seen': 0, 'timestamp': 11}}}";

    /**
     * Returns the meta_message text of the row that SocialData.row gives for the position.
     */
    private static String message(RecyclerView list, int position) {
        return ((TextView) SocialData.row(list, position).findViewById(R.id.meta_message)).getText().toString();
    }

    /**
     * Returns the intent the row click started, or null if it started none. getNextStartedActivity
     * consumes the intent, so a later tap never sees an earlier one.
     */
    private static Intent tap(FragmentActivity main, RecyclerView list, int position) {
        SocialData.row(list, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void seeNotificationsOfEachType() {
        SocialData.use("u1", NOTIFICATIONS);
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // Settling after the tab switch lets the notifications load before the tab's views are
        // inspected.
        main.findViewById(R.id.notification_page).performClick();
        SocialData.settle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        assertTrue(tab.isShown());
        // With notifications present the empty state is gone. With no follow requests seeded, the
        // request card is gone too.
        assertEquals(View.GONE, tab.findViewById(R.id.notification_empty_state).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.request_card).getVisibility());
        RecyclerView list = tab.findViewById(R.id.recycler);
        assertEquals(11, list.getAdapter().getItemCount());

        // Rows run newest first: position 0 is n11 (timestamp 11) and position 10 is n01
        // (timestamp 1). The three comment types share one message, and so do the three like
        // types.
        assertEquals("Dan Brown commented your post.", message(list, 0));
        assertEquals("Dan Brown commented your post.", message(list, 1));
        assertEquals("Dan Brown commented your post.", message(list, 2));
        assertEquals("Dan Brown liked your post.", message(list, 3));
        assertEquals("Dan Brown liked your post.", message(list, 4));
        assertEquals("Dan Brown liked your post.", message(list, 5));
        // Positions 6 to 10 are n05 proof, n04 finish, n03 invite, n02 follow and n01 accept.
        // Challenge c1 appears in the text as the #Run5k hashtag.
        assertEquals("Your proof has been reviewed by Bob Jones", message(list, 6));
        assertEquals("Bob Jones is now finish this challenge #Run5k", message(list, 7));
        assertEquals("Bob Jones invited you to #Run5k", message(list, 8));
        assertEquals("Bob Jones is now following you.", message(list, 9));
        assertEquals("Carol King Accepted your follow request.", message(list, 10));
        // The marker follows the seen flag: n02 (seen 0) shows it and n01 (seen 1) hides it.
        assertEquals(View.VISIBLE, SocialData.row(list, 9).findViewById(R.id.new_notif).getVisibility());
        assertEquals(View.GONE, SocialData.row(list, 10).findViewById(R.id.new_notif).getVisibility());

        // The proof row opens the approval screen with post p1, challenge c1, receiving user u1,
        // from = 1 and review = true.
        Intent proof = tap(main, list, 6);
        assertEquals(ChallengeApprovalActivity.class.getName(), proof.getComponent().getClassName());
        assertEquals(1, proof.getIntExtra("from", 0));
        assertEquals("p1", proof.getStringExtra("post"));
        assertEquals("c1", proof.getStringExtra("challenge"));
        assertEquals("u1", proof.getStringExtra("user"));
        assertTrue(proof.getBooleanExtra("review", false));
        // Finish and invite rows open ChallengeActivity with id c1. Follow and accept rows open
        // the sender's profile, u2 and u3 in turn.
        Intent finish = tap(main, list, 7);
        assertEquals(ChallengeActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("c1", finish.getStringExtra("id"));
        assertEquals("c1", tap(main, list, 8).getStringExtra("id"));
        Intent follow = tap(main, list, 9);
        assertEquals(UserProfileActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("u2", follow.getStringExtra("u_id"));
        assertEquals("u3", tap(main, list, 10).getStringExtra("u_id"));
        // A like row (position 3) and a comment row (position 0) start nothing, so tap returns
        // null.
        assertNull(tap(main, list, 3));
        assertNull(tap(main, list, 0));

        // After a pause and a settle, every stored notification n01 to n11 must read seen = 1. The
        // assertion message names the failing key.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        SocialData.settle();
        for (Map.Entry<String, JsonElement> seen : TestData.saved("database/notifications/u1").getAsJsonObject().entrySet()) {
            assertEquals(seen.getKey(), 1, seen.getValue().getAsJsonObject().get("seen").getAsInt());
        }
    }
}
