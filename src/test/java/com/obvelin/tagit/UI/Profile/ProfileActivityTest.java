/*
 * Robolectric tests for the signed-in user's own profile screen, opened by clicking the home
 * screen's profile picture. Each test seeds a fixture through user, which changes only the badges
 * map. It then reads the profile's text views, its challenge list and the resource ids behind the
 * badge images. open, text and badge are static helpers that depend only on their arguments.
 */
package com.obvelin.tagit.UI.Profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Seeds two users and two challenges, with u1 as the current user. badges is spliced in raw as
     * the inner entries of u1's badges map, so it must be comma-separated key: value pairs without
     * braces. u1's challenges map holds c1 and c2, but its myChallenges map holds only c2.
     */
    public static void user(String badges) {
        TestData.use("{'database': {'users': {"
                + "'u1': {'fullName': 'Sara Hadid', 'city': 'Tunis', 'country': 'Tunisia', 'points': 1200,"
                + " 'followerCount': 3, 'followingCount': 2, 'badges': {" + badges + "},"
                + " 'challenges': {'c1': 1, 'c2': 1}, 'myChallenges': {'c2': 1}},"
                + "'u2': {'fullName': 'Omar Ali', 'city': 'Sfax', 'country': 'Tunisia', 'points': 3000}},"
                + " 'challenges': {'c1': {'name': 'Run', 'userId': 'u2', 'themeColor': 2, 'likesCount': 3, 'commentsCount': 1},"
                + " 'c2': {'name': 'Swim', 'userId': 'u1', 'themeColor': 4, 'likesCount': 5, 'commentsCount': 2}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
    }

    @Test
    public void myProfileShowsMyRecordAndTheChallengesICreated() {
        user("'newbee': 1, 'challenger': 1");
        MainActivity main = (MainActivity) AppStart.launch();
        SignedInStart.home(main, R.id.profile_pic).performClick();
        Activity profile = SignedInStart.next(main);

        assertEquals("Sara Hadid", text(profile, R.id.fullname));
        assertEquals("Tunis, Tunisia", text(profile, R.id.location));
        // Each expected count traces back to the fixture: two entries under challenges,
        // followingCount 2, followerCount 3 and points 1200.
        assertEquals(Arrays.asList("2", "2", "3", "1200"), Arrays.asList(text(profile, R.id.nb_challenges),
                text(profile, R.id.nb_following), text(profile, R.id.nb_followers), text(profile, R.id.points)));
        RecyclerView challenges = profile.findViewById(R.id.challenges);
        // The list has one card, matching the single myChallenges entry (c2, "Swim").
        // nb_challenges above counts both entries of challenges, and c1 belongs to u2.
        assertEquals(1, challenges.getAdapter().getItemCount());
        assertTrue(AppStart.visibleTexts(profile).contains("#Swim"));
        assertFalse(AppStart.visibleTexts(profile).contains("#Run"));

        // Tapping the card must start ChallengeActivity with the challenge key, not its name, as
        // the id extra.
        challenges.getChildAt(0).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("id"));
    }

    @Test
    public void badgesShowTheFirstThreeAndSeeAllNeedsFour() {
        user("'newbee': 1, 'challenger': 1");
        Activity profile = open();
        // The count in parentheses follows the number of badge entries. With two badges, see_all
        // stays disabled and the third slot is GONE.
        assertEquals("(2)", text(profile, R.id.achievements_count));
        assertFalse(profile.findViewById(R.id.see_all).isEnabled());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.second_badge).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.third_badge).getVisibility());
        // The expected order is not the fixture order: challenger takes slot one and newbee slot
        // two.
        assertEquals(R.drawable.badge_challenger, badge(profile, R.id.first_badge_image));
        assertEquals(R.drawable.badge_newbee, badge(profile, R.id.second_badge_image));

        // Reseeding and calling open again gives a fresh profile activity. With four badges,
        // see_all is enabled and first and king fill slots two and three.
        user("'newbee': 1, 'challenger': 1, 'first': 1, 'king': 1");
        profile = open();
        assertEquals("(4)", text(profile, R.id.achievements_count));
        assertTrue(profile.findViewById(R.id.see_all).isEnabled());
        assertEquals(R.drawable.badge_first, badge(profile, R.id.second_badge_image));
        assertEquals(R.drawable.badge_king, badge(profile, R.id.third_badge_image));
    }

    /**
     * Takes the same route as the first test, but gets the home screen from SignedInStart.main
     * rather than AppStart.launch.
     */
    public static Activity open() {
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.profile_pic).performClick();
        return SignedInStart.next(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int badge(Activity activity, int id) {
        // Compares images by the resource id that the Robolectric shadow records for the drawable,
        // because an ImageView keeps a Drawable, not an id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
