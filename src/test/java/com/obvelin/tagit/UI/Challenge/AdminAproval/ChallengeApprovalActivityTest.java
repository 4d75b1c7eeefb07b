/*
 * Seeds a challenge c1 owned by "own" with one participant whose proof pa has a given status, then
 * opens ChallengeApprovalActivity with the extras a challengers row passes. Each test reads the
 * saved database back after the owner acts. Accepting sets the status to 3, adds 1000 points and
 * writes one proof notification; rejecting sets 2 with no points but still notifies. For other
 * statuses, or a viewer who is not the owner, the screen shows the matching message with the
 * buttons hidden and writes no notification.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The challenge's owner reviews a participant's proof. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeApprovalActivityTest {

    /** Ann's proof pa (status given) in c1 of "own"; Ann holds 40 points. */
    private static void seed(String signedIn, int status) {
        // status is spliced in unquoted so it stays a JSON number, and signedIn decides whether
        // the viewer owns c1; the two postImages give the pager its two pages.
        TestData.use("{'database': {'users': {'own': {'fullName': 'Otto Owner', 'points': 5},"
                + " 'ann': {'fullName': 'Ann Archer', 'points': 40}},"
                + " 'challenges': {'c1': {'name': 'run', 'location': 'Park, Paris', 'visiblity': 1, 'proofType': 0,"
                + " 'themeColor': 2, 'startDate': 1772712000000, 'expirationDate': 1800446400000, 'userId': 'own',"
                + " 'participants': {'own': 1,"
                + " 'ann': {'postId': 'pa', 'status': " + status + ", 'timestamp': 1772712000000, 'rank': 1}}}},"
                + " 'posts': {'c1': {'pa': {'body': 'Ran it at dawn', 'type': 0, 'userId': 'ann', 'challengeId': 'c1',"
                + " 'creationDate': 1772712000000, 'finished': true, 'metaMessage': 'Finished the following challenge',"
                + " 'postImages': {'pa0': 'file:///proof/a0.jpg', 'pa1': 'file:///proof/a1.jpg'}}}}},"
                + " 'auth': {'own': {'email': 'own@x.org', 'password': 'secret1', 'providers': ['password']},"
                + " 'ann': {'email': 'ann@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': '" + signedIn + "'}");
    }

    /** Opens the review screen as a challengers row does. */
    private static Activity openReview(int from) {
        // The tests pass from 0 when the owner reviews and 1 when the participant views their own
        // proof.
        Activity review = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), ChallengeApprovalActivity.class)
                .putExtra("from", from).putExtra("post", "pa").putExtra("challenge", "c1").putExtra("user", "ann"));
        // Lets the reads that fill the screen run before the asserts.
        ShadowLooper.idleMainLooper();
        return review;
    }

    private static JsonObject database() {
        return TestData.saved("database").getAsJsonObject();
    }

    private static int annStatus() {
        return database().getAsJsonObject("challenges").getAsJsonObject("c1").getAsJsonObject("participants")
                .getAsJsonObject("ann").get("status").getAsInt();
    }

    private static int annPoints() {
        return database().getAsJsonObject("users").getAsJsonObject("ann").get("points").getAsInt();
    }

    /**
     * Expects exactly one notification for the participant; its key is generated, so the first key
     * is taken and its fields checked.
     */
    private static JsonObject annNotification() {
        JsonObject notifications = database().getAsJsonObject("notifications").getAsJsonObject("ann");
        assertEquals(1, notifications.size());
        JsonObject notification = notifications.getAsJsonObject(notifications.keySet().iterator().next());
        assertEquals("proof", notification.get("type").getAsString());
        assertEquals("Your proof has been reviewed by", notification.get("message").getAsString());
        assertEquals("own", notification.get("sender").getAsString());
        assertEquals("c1", notification.get("challengeId").getAsString());
        assertEquals("pa", notification.get("postId").getAsString());
        return notification;
    }

    @Test
    public void ownerApprovesAProofAndTheParticipantGetsAThousandPoints() {
        seed("own", 1);
        Activity review = openReview(0);
        List<String> texts = AppStart.visibleTexts(review);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("run", "Ann Archer", "Ran it at dawn")));
        assertEquals(2, ((ViewPager) review.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, review.findViewById(R.id.approve_btn_layout).getVisibility());

        review.findViewById(R.id.accept).performClick();
        ShadowLooper.idleMainLooper();

        // Approval trace: status 1 becomes 3 and points go from 40 to 1040.
        assertEquals(3, annStatus());
        annNotification();
        assertEquals(1040, annPoints());
        assertEquals(View.GONE, review.findViewById(R.id.approve_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.accept_message).getVisibility());
    }

    @Test
    public void ownerRejectsAProofWithoutPoints() {
        seed("own", 1);
        Activity review = openReview(0);

        review.findViewById(R.id.reject).performClick();
        ShadowLooper.idleMainLooper();

        // Rejection: status becomes 2 and points stay at 40, yet a notification is still written.
        assertEquals(2, annStatus());
        annNotification();
        assertEquals(40, annPoints());
        assertEquals(View.GONE, review.findViewById(R.id.approve_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.reject_message).getVisibility());
    }

    @Test
    public void eachStatusShowsItsResultAndOnlyTheOwnerGetsTheButtons() {
        // Status 1 seen by the participant shows pending; 2 and 3 show their result to the owner,
        // and 3 to the participant as well.
        assertShown("ann", 1, 1, R.id.pending);
        assertShown("own", 0, 2, R.id.reject_message);
        assertShown("own", 0, 3, R.id.accept_message);
        assertShown("ann", 1, 3, R.id.accept_message);
    }

    private static void assertShown(String signedIn, int from, int status, int shown) {
        seed(signedIn, status);
        Activity review = openReview(from);
        assertEquals(View.VISIBLE, review.findViewById(shown).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.approve_btn_layout).getVisibility());
        // Merely opening the screen must write nothing, so no notifications node exists at all.
        assertFalse(database().has("notifications"));
    }
}
