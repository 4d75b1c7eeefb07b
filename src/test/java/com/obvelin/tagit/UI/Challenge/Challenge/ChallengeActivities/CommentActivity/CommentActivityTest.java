/*
 * Robolectric tests that drive the comment screen opened from a home feed card, using data that
 * HomeFeed seeds before each test and resets after it. commentsOf opens the main screen, taps a
 * card's comment icon and starts the activity it launches. send types into the editor and taps the
 * send button. Both helpers idle the main looper so queued work finishes before any assertion.
 * Results are then read back through TestData.saved at database paths for comments, counters and
 * notifications.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.HomeFeed;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void seed() {
        // Seeds the feed afresh for every test; the reset after each test keeps one test's writes
        // out of the next.
        HomeFeed.use();
    }

    @After
    public void reset() {
        HomeFeed.reset();
    }

    /** Taps the comment icon of a feed card and opens the comment screen it starts. */
    private static Activity commentsOf(int card) {
        MainActivity main = HomeFeed.open();
        HomeFeed.card(main, card).findViewById(R.id.comment).performClick();
        // The activity launched by the tap is only recorded by the shadow, so it is built here
        // from that intent.
        Activity comments = AppStart.open(shadowOf(main).getNextStartedActivity());
        // Idling runs the posted callbacks that fill the comment list; without it the counts below
        // would be read too early.
        ShadowLooper.idleMainLooper();
        return comments;
    }

    private static void send(Activity comments, String text) {
        ((EditText) comments.findViewById(R.id.commentText)).setText(text);
        comments.findViewById(R.id.commentBtn).performClick();
        // Lets the save and the list refresh finish before the test reads the saved data.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void commentOnAFriendsPost() {
        Activity comments = commentsOf(HomeFeed.IMAGE_POST);
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.commentList)).getAdapter().getItemCount());
        assertTrue(AppStart.visibleTexts(comments).contains("nice"));

        send(comments, "great pace");

        JsonObject mine = null;
        // The new comment's key is not known in advance, so every key except the existing k1 is
        // taken as the new one.
        for (Map.Entry<String, JsonElement> c : TestData.saved("database/comments/p1").getAsJsonObject().entrySet()) {
            if (!c.getKey().equals("k1")) {
                mine = c.getValue().getAsJsonObject();
            }
        }
        assertEquals("great pace", mine.get("comment").getAsString());
        assertEquals("u1", mine.get("userId").getAsString());
        // The post's counter must match the two comments now stored under p1.
        assertEquals(2, TestData.saved("database/posts/c1/p1/commentsCount").getAsInt());
        // Reads the first notification stored for u3.
        JsonObject note = TestData.saved("database/notifications/u3").getAsJsonObject().entrySet().iterator().next()
                .getValue().getAsJsonObject();
        assertEquals("comment post", note.get("type").getAsString());
        assertEquals(1, TestData.saved("database/notifications/u2").getAsJsonObject().size());
        assertEquals(2, ((RecyclerView) comments.findViewById(R.id.commentList)).getAdapter().getItemCount());
        assertEquals("", ((EditText) comments.findViewById(R.id.commentText)).getText().toString());
    }

    @Test
    public void sendIsEnabledOnlyWhileTheEditorHasText() {
        Activity comments = commentsOf(HomeFeed.IMAGE_POST);
        View send = comments.findViewById(R.id.commentBtn);
        EditText editor = comments.findViewById(R.id.commentText);
        // The button starts disabled because the editor is empty.
        assertFalse(send.isEnabled());
        editor.setText("a");
        assertTrue(send.isEnabled());
        editor.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void commentsOnAParticipationAndAChallengeCountOnTheirOwnNodes() {
        // A participation comment is counted on its action node, and no notifications node is
        // written at all.
        send(commentsOf(HomeFeed.PARTICIPATION), "I'm in");
        assertEquals(1, TestData.saved("database/actions/a1/commentsCount").getAsInt());
        assertEquals(1, TestData.saved("database/comments/a1").getAsJsonObject().size());
        assertNull(TestData.saved("database/notifications"));

        // Opened from a new feed card, so it runs against the data that the first send just saved.
        send(commentsOf(HomeFeed.CHALLENGE), "count me in");
        assertEquals(1, TestData.saved("database/challenges/c1/commentsCount").getAsInt());
        assertEquals("count me in", TestData.saved("database/comments/c1").getAsJsonObject().entrySet().iterator().next()
                .getValue().getAsJsonObject().get("comment").getAsString());
    }
}
