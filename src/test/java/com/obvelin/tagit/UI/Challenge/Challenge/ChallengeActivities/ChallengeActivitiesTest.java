/*
 * Tests for the Activities tab of a challenge screen. seed loads a database with challenge c1,
 * owned by "own", whose start and end are offsets from now; it also takes a participant entry
 * built by joined and a posts map. openActivitiesTab opens the challenge, selects the tab and
 * waits on SocialData.settle. texts collects the visible, non-empty texts of a list row, so a test
 * can tell which post landed in which row. One test checks post order and row content, the other
 * walks the finish button through five cases where it must be disabled.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A screen tall enough that the tab's list shows both posts below the challenge's header.
@Config(qualifiers = "h1000dp")
public class ChallengeActivitiesTest {

    private static final long DAY = 86400000L;

    /** Challenge c1 of "own" running from start to end (relative to now), with "me" signed in. */
    private static void seed(String signedIn, long start, long end, String participants, String posts) {
        // start and end are added to now, so a negative start means the challenge has already
        // begun and a negative end means it is over.
        long now = System.currentTimeMillis();
        TestData.use("{'database': {'users': {'me': {'fullName': 'Mia Me', 'points': 90},"
                + " 'own': {'fullName': 'Otto Owner', 'points': 5}, 'pal': {'fullName': 'Pat Pal', 'points': 40}},"
                + " 'challenges': {'c1': {'name': 'run', 'caption': 'Run 5 km', 'location': 'Park, Paris',"
                + " 'visiblity': 1, 'proofType': 0, 'themeColor': 2,"
                + " 'startDate': " + (now + start) + ", 'expirationDate': " + (now + end) + ","
                + " 'userId': 'own', 'participants': {'own': 1" + participants + "}}},"
                + " 'posts': {'c1': {" + posts + "}}},"
                + " 'auth': {'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']},"
                + " 'own': {'email': 'own@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': '" + signedIn + "'}");
    }

    private static String joined(String user, String postId) {
        // An empty postId marks a participant who has not sent proof; any id such as "p9" counts
        // as proof sent.
        return ", '" + user + "': {'postId': '" + postId + "', 'status': 0, 'timestamp': 1772712000000, 'rank': 0}";
    }

    /** Opens the challenge as a card does, and taps its Activities tab. */
    private static Activity openActivitiesTab() {
        Activity challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", "c1")).setup().get();
        ((TabLayout) challenge.findViewById(R.id.tabanim_tabs)).getTabAt(0).select();
        SocialData.settle();
        return challenge;
    }

    private static void texts(View view, List<String> texts) {
        // An invisible view is skipped together with all of its children, so hidden labels never
        // reach the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so an unset field never shows up as "".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void activitiesTabListsThePostsNewestFirst() {
        // p2's creationDate is 86400000 greater than p1's, so p2 is the newest post and must
        // appear in row 0.
        seed("me", -DAY, DAY, joined("me", ""),
                "'p1': {'body': 'Warm-up done', 'metaMessage': 'Created a new Activity', 'type': 0,"
                        + " 'userId': 'pal', 'creationDate': 1772712000000, 'likesCount': 2, 'commentsCount': 1},"
                        + " 'p2': {'body': 'Halfway there', 'metaMessage': 'Finished the following challenge', 'type': 1,"
                        + " 'userId': 'own', 'creationDate': 1772798400000, 'likesCount': 0, 'commentsCount': 0}");

        Activity challenge = openActivitiesTab();

        RecyclerView list = challenge.findViewById(R.id.activities);
        // Both rows are laid out only because the screen is 1000dp tall, as the class annotation
        // sets.
        assertEquals(2, list.getChildCount());
        List<String> newest = new ArrayList<>();
        texts(list.getChildAt(0), newest);
        assertTrue(newest.toString(), newest.containsAll(Arrays.asList(
                "Otto Owner", "#run", "Finished the following challenge", "Halfway there")));
        List<String> oldest = new ArrayList<>();
        texts(list.getChildAt(1), oldest);
        assertTrue(oldest.toString(), oldest.containsAll(Arrays.asList(
                "Pat Pal", "#run", "Created a new Activity", "Warm-up done", "2", "1")));
    }

    @Test
    public void finishButtonStaysOffUnlessAJoinedNonOwnerWithoutProofIsInTime() {
        // In order: the owner; "me" not joined; the window already over; the window not yet
        // started; a proof post already recorded.
        assertFinishOff("owner", "own", -DAY, DAY, "");
        assertFinishOff("not joined", "me", -DAY, DAY, "");
        assertFinishOff("over", "me", -2 * DAY, -DAY, joined("me", ""));
        assertFinishOff("not started", "me", DAY, 2 * DAY, joined("me", ""));
        assertFinishOff("proof sent", "me", -DAY, DAY, joined("me", "p9"));
    }

    private static void assertFinishOff(String why, String signedIn, long start, long end, String participant) {
        // Each case reseeds the whole database and opens a fresh challenge screen with no posts.
        seed(signedIn, start, end, participant, "");
        assertFalse(why, openActivitiesTab().findViewById(R.id.finish_challenge).isEnabled());
    }
}
