/*
 * Robolectric tests for the Challengers tab of a challenge screen. seed writes users, challenge c1
 * and one proof post, and takes the participants map as a JSON fragment. openChallengers starts
 * the screen and selects tab 2. page taps one status tab, checks that the inner pager moved to the
 * expected index and returns that page's view. names collects the full names from a list. The
 * screen is run at h1000dp so that every row is laid out as a child.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The challengers of a challenge, by status (on a screen tall enough to show them all). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChallengeParticipantsTest {

    /**
     * Challenge c1 of "own": Ann waits (rank 1), Bob is approved (2), Cid rejected (3), Dan waits
     * (11), Eve is approved (12), Fay only joined; "me" has not joined.
     */
    static void seed(String signedIn) {
        // Status 1 is waiting, 2 rejected, 3 approved and 0 only joined. The ranks split each
        // status page: rank 1 to 3 lands in the top list and 11 to 12 in the rest list. For
        // example, Bob (rank 2) and Eve (rank 12) are both approved, but they appear in different
        // lists.
        seed(signedIn, "'own': 1,"
                + " 'ann': {'postId': 'pa', 'status': 1, 'timestamp': 1772712000000, 'rank': 1},"
                + " 'bob': {'postId': 'pb', 'status': 3, 'timestamp': 1772712000000, 'rank': 2},"
                + " 'cid': {'postId': 'pc', 'status': 2, 'timestamp': 1772712000000, 'rank': 3},"
                + " 'dan': {'postId': 'pd', 'status': 1, 'timestamp': 1772712000000, 'rank': 11},"
                + " 'eve': {'postId': 'pe', 'status': 3, 'timestamp': 1772712000000, 'rank': 12},"
                + " 'fay': {'postId': '', 'status': 0, 'timestamp': 1772712000000, 'rank': 0}");
    }

    /**
     * Only Ann has a proof post (pa), so only her row has a proof to review. The owner's entry
     * 'own': 1 is part of the participants map as well.
     */
    static void seed(String signedIn, String participants) {
        TestData.use("{'database': {'users': {'own': {'fullName': 'Otto Owner'}, 'me': {'fullName': 'Mia Me'},"
                + " 'ann': {'fullName': 'Ann'}, 'bob': {'fullName': 'Bob'}, 'cid': {'fullName': 'Cid'},"
                + " 'dan': {'fullName': 'Dan'}, 'eve': {'fullName': 'Eve'}, 'fay': {'fullName': 'Fay'}},"
                + " 'challenges': {'c1': {'name': 'run', 'location': 'Park, Paris', 'visiblity': 1, 'proofType': 0,"
                + " 'themeColor': 2, 'startDate': 1772712000000, 'expirationDate': 1800446400000, 'userId': 'own',"
                + " 'participants': {" + participants + "}}},"
                + " 'posts': {'c1': {'pa': {'body': 'Ran it at dawn', 'type': 0, 'userId': 'ann', 'challengeId': 'c1',"
                + " 'creationDate': 1772712000000, 'finished': true, 'metaMessage': 'Finished the following challenge',"
                + " 'postImages': {'pa0': 'file:///proof/a0.jpg', 'pa1': 'file:///proof/a1.jpg'}}}}},"
                + " 'auth': {'own': {'email': 'own@x.org', 'password': 'secret1', 'providers': ['password']},"
                + " 'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': '" + signedIn + "'}");
    }

    /** Opens the challenge and its Challengers tab; answers the tab's pager of status pages. */
    static ViewPager openChallengers(Activity[] challenge) {
        // The one-slot array hands the activity back to the caller alongside the returned pager.
        // setup runs the activity through its lifecycle before the tab is selected.
        challenge[0] = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", "c1")).setup().get();
        ((TabLayout) challenge[0].findViewById(R.id.tabanim_tabs)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        // This is the pager of status pages inside the Challengers tab, not the screen's outer
        // tabanim_viewpager.
        return challenge[0].findViewById(R.id.view_pager);
    }

    /** Taps a status tab; answers that page's view. */
    static View page(Activity challenge, ViewPager pager, int tab, int index) {
        challenge.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        // Fails fast if a tab id and a page index are mismatched before the page's view is read.
        assertEquals(index, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static List<String> names(View page, int list) {
        RecyclerView recycler = page.findViewById(list);
        List<String> names = new ArrayList<>();
        // A hidden list yields no names. Only attached children are read, which is why the tall
        // screen qualifier matters.
        for (int i = 0; recycler.getVisibility() == View.VISIBLE && i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.fullname)).getText().toString());
        }
        return names;
    }

    @Test
    public void challengersAreListedByStatus() {
        seed("own");
        Activity[] challenge = new Activity[1];
        ViewPager pager = openChallengers(challenge);

        View all = page(challenge[0], pager, R.id.other, 0);
        // Fay (status 0) and the owner are left out of the all page.
        assertEquals(Arrays.asList("Ann", "Bob", "Cid", "Dan", "Eve"), names(all, R.id.recycler));
        View approved = page(challenge[0], pager, R.id.approved, 1);
        // Bob, with rank 2, is in the top list; Eve, with rank 12, is in the rest list.
        assertEquals(Arrays.asList("Bob"), names(approved, R.id.recycler));
        assertEquals(Arrays.asList("Eve"), names(approved, R.id.rest));
        View waiting = page(challenge[0], pager, R.id.waiting, 2);
        assertEquals(Arrays.asList("Ann"), names(waiting, R.id.recycler));
        assertEquals(Arrays.asList("Dan"), names(waiting, R.id.rest));
        View rejected = page(challenge[0], pager, R.id.rejected, 3);
        assertEquals(Arrays.asList("Cid"), names(rejected, R.id.recycler));
    }

    @Test
    public void aWaitingProofOpensForReviewOnlyForTheOwner() {
        seed("own");
        Activity[] challenge = new Activity[1];
        ViewPager pager = openChallengers(challenge);
        View waiting = page(challenge[0], pager, R.id.waiting, 2);
        ((RecyclerView) waiting.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertReview(shadowOf(challenge[0]).getNextStartedActivity(), 0);

        // Re-seeding as a non-owner and reopening replaces the activity held in challenge[0].
        seed("me");
        pager = openChallengers(challenge);
        RecyclerView all = page(challenge[0], pager, R.id.other, 0).findViewById(R.id.recycler);
        all.getChildAt(0).performClick();
        // A non-owner tapping Ann on the all page still opens the review, but with from 1.
        assertReview(shadowOf(challenge[0]).getNextStartedActivity(), 1);
        all.getChildAt(1).performClick();
        // Bob's row starts a screen that is only checked for the user extra.
        assertEquals("bob", shadowOf(challenge[0]).getNextStartedActivity().getStringExtra("user"));
    }

    @Test
    public void pagesWithNoChallengersShowTheirEmptyState() {
        // Only the owner and a challenger with status 0 remain, so no page has any listed
        // challenger.
        seed("own", "'own': 1, 'fay': {'postId': '', 'status': 0, 'timestamp': 1772712000000, 'rank': 0}");
        Activity[] challenge = new Activity[1];
        ViewPager pager = openChallengers(challenge);

        View all = page(challenge[0], pager, R.id.other, 0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.empty_state).getVisibility());
        for (int tab : new int[]{R.id.approved, R.id.waiting}) {
            // The approved tab maps to index 1 and the waiting tab to index 2.
            View status = page(challenge[0], pager, tab, tab == R.id.approved ? 1 : 2);
            // With nobody to list, the top-ten title is hidden while the content layout stays
            // visible.
            assertEquals(View.GONE, status.findViewById(R.id.top10_title).getVisibility());
            assertEquals(View.VISIBLE, status.findViewById(R.id.content_layout).getVisibility());
        }
    }

    private static void assertReview(Intent intent, int from) {
        assertEquals(ChallengeApprovalActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing from extra fail the check instead of reading as 0.
        assertEquals(from, intent.getIntExtra("from", -1));
        assertEquals("pa", intent.getStringExtra("post"));
        assertEquals("c1", intent.getStringExtra("challenge"));
        assertEquals("ann", intent.getStringExtra("user"));
    }
}
