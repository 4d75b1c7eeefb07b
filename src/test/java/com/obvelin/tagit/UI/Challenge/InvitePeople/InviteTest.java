/*
 * Robolectric tests for the screen that invites followed users to a challenge. They cover opening
 * it after a challenge is created (from add) and opening it from the challenge screen (from
 * invite). The data before each test has u1 following three users. Of those, u3 already
 * participates and u4 is already invited, so u2 is the only one still open to an invite. Row taps
 * change state only on screen: invites and notifications are written on Done, and Close writes
 * nothing. row finds a list row by its shown name, and h800dp keeps every row laid out.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class InviteTest {

    @Before
    public void data() {
        // c1 is private and owned by u1. It has u1 and u3 as participants and an existing invite
        // for u4.
        TestData.use("{'database': {"
                + "'users': {'u1': {'fullName': 'Ann Lee', 'points': 90, 'badges': {'newbee': 1}},"
                + "  'u2': {'fullName': 'Bob Ray', 'city': 'Lyon', 'country': 'France'},"
                + "  'u3': {'fullName': 'Cy Dunn', 'city': 'Nice', 'country': 'France'},"
                + "  'u4': {'fullName': 'Di Egan', 'city': 'Metz', 'country': 'France'}},"
                + "'following': {'u1': {'u2': 1, 'u3': 1, 'u4': 1}},"
                + "'challenges': {'c1': {'name': 'morning_run', 'caption': 'Run', 'location': 'Paris, France', 'userId': 'u1', 'visiblity': 0,"
                + "  'participants': {'u1': 1, 'u3': {'postId': '', 'status': 0}}}},"
                + "'invites': {'c1': {'u4': {'date': 5, 'state': 0, 'invitedBy': 'u1'}}}},"
                + "'auth': {'u1': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': 'u1'}");
    }

    private static JsonObject database() {
        return TestData.saved("database").getAsJsonObject();
    }

    /** Opens the invite screen from the intent that the app sends for this challenge. */
    private static InviteActivity invite(String from) {
        // c_id names the challenge and from names the route the screen was opened through.
        InviteActivity invite = (InviteActivity) AppStart.open(new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class)
                .putExtra("from", from).putExtra("c_id", "c1"));
        ShadowLooper.idleMainLooper();
        return invite;
    }

    private static View row(InviteActivity invite, String name) {
        RecyclerView list = invite.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.fullname)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the name so a missing row is obvious in the test report.
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void afterCreationTheOwnerInvitesAFollowedUserAndGoesToTheChallenge() {
        InviteActivity invite = invite("add");
        assertEquals("Invite all", ((TextView) invite.findViewById(R.id.inviteAll)).getText().toString());
        assertEquals("Done", ((TextView) invite.findViewById(R.id.done)).getText().toString());
        assertEquals(View.VISIBLE, row(invite, "Bob Ray").findViewById(R.id.invite).getVisibility());
        assertEquals(View.VISIBLE, row(invite, "Cy Dunn").findViewById(R.id.participated).getVisibility());
        View alreadyInvited = row(invite, "Di Egan").findViewById(R.id.invited);
        assertEquals(View.VISIBLE, alreadyInvited.getVisibility());
        // The existing invite shows as an invited marker that cannot be tapped again.
        assertFalse(alreadyInvited.isEnabled());

        row(invite, "Bob Ray").findViewById(R.id.invite).performClick();
        // Tapping invite only switches the row to its invited state. The close path later shows
        // that nothing is saved by the tap alone.
        assertEquals(View.VISIBLE, row(invite, "Bob Ray").findViewById(R.id.invited).getVisibility());
        invite.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();

        JsonObject db = database();
        JsonObject invitation = db.getAsJsonObject("invites").getAsJsonObject("c1").getAsJsonObject("u2");
        assertEquals(0, invitation.get("state").getAsInt());
        assertEquals("u1", invitation.get("invitedBy").getAsString());
        // Participants get no invite even though they are followed.
        assertNull(db.getAsJsonObject("invites").getAsJsonObject("c1").get("u3"));
        // The first notification stored for u2 must be of type invite and carry the challenge and
        // the sender.
        JsonObject notification = db.getAsJsonObject("notifications").getAsJsonObject("u2")
                .entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("invite", notification.get("type").getAsString());
        assertEquals("c1", notification.get("challengeId").getAsString());
        assertEquals("u1", notification.get("sender").getAsString());

        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
        // After creation, Done moves on to the challenge and passes from add along, which the
        // challenge screen uses for its badge dialog.
        assertEquals("add", next.getStringExtra("from"));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void fromTheChallengeInviteAllSkipsParticipantsAndClosingSendsNothing() {
        Activity challenge = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class).putExtra("id", "c1"));
        challenge.findViewById(R.id.invite).performClick();
        Intent intent = shadowOf(challenge).getNextStartedActivity();
        // The challenge screen opens the invite screen with from invite instead.
        assertEquals("invite", intent.getStringExtra("from"));
        assertEquals("c1", intent.getStringExtra("c_id"));

        InviteActivity invite = (InviteActivity) AppStart.open(intent);
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.share_link).performClick();
        // The share link starts a chooser, so the share intent is read from inside it.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tagit invitation", share.getStringExtra(Intent.EXTRA_SUBJECT));
        invite.findViewById(R.id.inviteAll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(invite, "Bob Ray").findViewById(R.id.invited).getVisibility());
        invite.findViewById(R.id.close).performClick();
        assertTrue(invite.isFinishing());
        // Closing starts nothing and discards the pending invite to u2.
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertNull(database().getAsJsonObject("invites").getAsJsonObject("c1").get("u2"));

        // Reopening with the same intent starts again from the saved data, with u2 still not
        // invited.
        invite = (InviteActivity) AppStart.open(intent);
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.inviteAll).performClick();
        invite.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, ?> invited = new com.google.gson.Gson().fromJson(database().getAsJsonObject("invites").getAsJsonObject("c1"), Map.class);
        // Invite all adds only u2: u4 was already invited and u3 is a participant, so the key set
        // is exactly u2 and u4.
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("u2", "u4")), new java.util.TreeSet<>(invited.keySet()));
        assertTrue(invite.isFinishing());
        // From the challenge screen, Done just finishes and starts no other screen.
        assertNull(shadowOf(invite).getNextStartedActivity());
    }
}
