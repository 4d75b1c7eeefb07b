/*
 * Tests the like button on home-feed cards for three kinds of item: a friend's challenge, a post
 * already liked, and the user's own participation. tapLike clicks like and idles the main looper
 * so the write and the card update land before the store is read; likes reads the card's counter
 * text. Each case checks the per-user like entry, the stored likesCount and the shown count. It
 * also checks whether a notification is written.
 */
package com.obvelin.tagit.UI.MainActivity.Home.Adapter;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {

    @Before
    public void seed() {
        HomeFeed.use();
    }

    @After
    public void reset() {
        HomeFeed.reset();
    }

    private static void tapLike(View card) {
        card.findViewById(R.id.like).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String likes(View card) {
        return ((TextView) card.findViewById(R.id.likeCounts)).getText().toString();
    }

    @Test
    public void likeAndUnlikeAFriendsChallenge() {
        MainActivity main = HomeFeed.open();
        View card = HomeFeed.card(main, HomeFeed.CHALLENGE);

        // The first tap on an unliked challenge writes likes/c1/u1 and likesCount 1, and sets the
        // tag to "like". It also sends u2 a "like challenge" notification from u1, whose generated
        // key is why the first entry is taken.
        tapLike(card);
        assertEquals(1, TestData.saved("database/likes/c1/u1").getAsInt());
        assertEquals(1, TestData.saved("database/challenges/c1/likesCount").getAsInt());
        assertEquals("1", likes(card));
        assertEquals("like", card.findViewById(R.id.like).getTag());
        JsonObject notes = TestData.saved("database/notifications/u2").getAsJsonObject();
        Map.Entry<String, JsonElement> note = notes.entrySet().iterator().next();
        assertEquals("like challenge", note.getValue().getAsJsonObject().get("type").getAsString());
        assertEquals("u1", note.getValue().getAsJsonObject().get("sender").getAsString());

        // The second tap undoes it. With u1 the only liker, the whole likes/c1 node is gone and
        // the count returns to 0.
        tapLike(card);
        assertNull(TestData.saved("database/likes/c1"));
        assertEquals(0, TestData.saved("database/challenges/c1/likesCount").getAsInt());
        assertEquals("0", likes(card));
    }

    @Test
    public void aPostILikedShowsLikedAndATapUnlikesIt() {
        MainActivity main = HomeFeed.open();
        View card = HomeFeed.card(main, HomeFeed.IMAGE_POST);
        // The tag reads "like" before any tap, showing u1's earlier like. Tapping removes only
        // u1's entry, keeps u3's and drops the count to 1.
        assertEquals("like", card.findViewById(R.id.like).getTag());

        tapLike(card);
        assertNull(TestData.saved("database/likes/p1/u1"));
        assertEquals(1, TestData.saved("database/likes/p1/u3").getAsInt());
        assertEquals(1, TestData.saved("database/posts/c1/p1/likesCount").getAsInt());
        assertEquals("1", likes(card));
    }

    @Test
    public void likingMyOwnParticipationCountsItWithoutNotifyingMe() {
        MainActivity main = HomeFeed.open();
        View card = HomeFeed.card(main, HomeFeed.PARTICIPATION);

        // Liking one's own participation stores the like and count 1 but writes no notifications
        // node at all.
        tapLike(card);
        assertEquals(1, TestData.saved("database/likes/a1/u1").getAsInt());
        assertEquals(1, TestData.saved("database/actions/a1/likesCount").getAsInt());
        assertEquals("1", likes(card));
        assertNull(TestData.saved("database/notifications"));
    }
}
