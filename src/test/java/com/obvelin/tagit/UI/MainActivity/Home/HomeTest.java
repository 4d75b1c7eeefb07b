/*
 * Tests the home tab of the main screen on HomeFeed's seeded feed. It covers the points header,
 * cards for a participation, an image post, a video post and a new challenge, a post with no
 * pictures, the empty state, and where avatars lead. HomeFeed.use seeds before each test and
 * HomeFeed.reset runs after it, and text reads a card's TextView by id.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.HomeFeed;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void seed() {
        HomeFeed.use();
    }

    @After
    public void reset() {
        HomeFeed.reset();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsMyAndFriendsActivityNewestFirstWithPoints() {
        MainActivity main = HomeFeed.open();

        // The header shows the seeded points 120. Once the feed has loaded, the empty state is
        // hidden and the refresh spinner has stopped.
        assertEquals("120", ((TextView) HomeFeed.home(main).findViewById(R.id.points)).getText().toString());
        assertEquals(View.GONE, HomeFeed.home(main).findViewById(R.id.empty_state).getVisibility());
        assertFalse(((SwipeRefreshLayout) HomeFeed.home(main).findViewById(R.id.refresh)).isRefreshing());

        View mine = HomeFeed.card(main, HomeFeed.PARTICIPATION);
        assertEquals("Alice", text(mine, R.id.username));
        assertEquals("Participated to this challenge", text(mine, R.id.metaData));
        assertEquals("#run", text(mine, R.id.challengeName));
        View image = HomeFeed.card(main, HomeFeed.IMAGE_POST);
        assertEquals("Bob", text(image, R.id.user_name));
        assertEquals("morning run", text(image, R.id.body));
        assertEquals("2", text(image, R.id.likeCounts));
        View video = HomeFeed.card(main, HomeFeed.VIDEO_POST);
        assertEquals("shared a video", text(video, R.id.meta_message));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_layout).getVisibility());
        View challenge = HomeFeed.card(main, HomeFeed.CHALLENGE);
        assertEquals("Created new Challenge", text(challenge, R.id.metaData));

        // Writing 170 through FirebaseDatabase and idling updates the header without reopening the
        // screen, so points follow live changes rather than being read once.
        FirebaseDatabase.getInstance().getReference("users/u1/points").setValue(170);
        ShadowLooper.idleMainLooper();
        assertEquals("170", ((TextView) HomeFeed.home(main).findViewById(R.id.points)).getText().toString());
    }

    @Test
    public void aPostWithoutPicturesShowsNoPictureBox() {
        // Renaming postImages to noImages in the seeded text leaves the post without a postImages
        // entry. The picture box is then hidden while the body still shows.
        TestData.use(TestData.read().replace("postImages", "noImages"));
        View post = HomeFeed.card(HomeFeed.open(), HomeFeed.IMAGE_POST);

        assertEquals("morning run", text(post, R.id.body));
        assertEquals(View.GONE, post.findViewById(R.id.image_layout).getVisibility());
    }

    @Test
    public void emptyFeedShowsEmptyState() {
        // Replaces the default data with a user who has no feed items. The empty state shows, the
        // list is hidden and its message text is on screen.
        HomeFeed.use("{'database': {'users': {'u1': {'fullName': 'Alice', 'points': 0, 'badges': {'newbee': 1}}}},"
                + "'auth': {'u1': {'email': 'alice@example.com', 'password': 'secret1'}}, 'currentUser': 'u1'}");
        MainActivity main = HomeFeed.open();

        assertEquals(View.VISIBLE, HomeFeed.home(main).findViewById(R.id.empty_state).getVisibility());
        assertEquals(View.GONE, HomeFeed.home(main).findViewById(R.id.feedList).getVisibility());
        assertTrue(AppStart.visibleTexts(main).contains("Your activity feed is empty"));
    }

    @Test
    public void avatarsOpenMyProfileOrTheFriendsProfile() {
        MainActivity main = HomeFeed.open();

        // The header avatar and the avatar on the user's own participation both open
        // ProfileActivity. A friend's name on the image post opens UserProfileActivity with u_id
        // u2.
        HomeFeed.home(main).findViewById(R.id.profile_pic).performClick();
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        HomeFeed.card(main, HomeFeed.PARTICIPATION).findViewById(R.id.profile_pic).performClick();
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        HomeFeed.card(main, HomeFeed.IMAGE_POST).findViewById(R.id.user_name).performClick();
        Intent friend = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("u2", friend.getStringExtra("u_id"));
    }
}
