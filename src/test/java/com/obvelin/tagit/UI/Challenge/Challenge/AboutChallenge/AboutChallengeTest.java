/*
 * Checks the about part of ChallengeActivity for one public challenge c1 owned by "own": what it
 * shows, who gets which buttons, and what joining writes. Each test seeds the backend through
 * TestData and opens the challenge with id c1, either from the launched main screen or from a bare
 * host activity. After idling the main looper, it reads visible texts, view visibility or the
 * saved database. Joining costs ten points: with exactly 10 the balance drops to 0 and a
 * participant entry and an action are written; with 9 a dialog shows and nothing changes.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.RxBus.Rx_Bus;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.disposables.Disposable;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutChallengeTest {

    /**
     * Fixed epoch milliseconds seeded as the challenge's startDate and expirationDate; END is the
     * later one.
     */
    private static final long START = 1772712000000L;
    private static final long END = 1800446400000L;

    /** A time as the device shows it, in its own time zone. */
    private static String local(long millis, String pattern) {
        // Uses the JVM's default zone and English month names, so the expected date texts follow
        // the zone the tests run in rather than a fixed one.
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
                .format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /** A public challenge "run" of "own", with "me" holding the given points. */
    private static void seed(String signedIn, int myPoints, String participants) {
        // participants is spliced in raw, so each test chooses who is already in: only the owner,
        // or also "me" with a full entry.
        TestData.use("{'database': {'users': {"
                + "'me': {'fullName': 'Mia Me', 'city': 'Lyon', 'country': 'France', 'points': " + myPoints + "},"
                + "'own': {'fullName': 'Otto Owner', 'city': 'Nice', 'country': 'France', 'points': 5}},"
                + "'challenges': {'c1': {'name': 'run', 'caption': 'Run 5 km', 'location': 'Park, Paris',"
                + " 'visiblity': 1, 'proofType': 0, 'themeColor': 2, 'startDate': " + START + ","
                + " 'expirationDate': " + END + ", 'starttime': '08:00 AM', 'endTime': '06:00 PM',"
                + " 'userId': 'own', 'participants': {" + participants + "}}}},"
                + "'auth': {'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']},"
                + " 'own': {'email': 'own@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': '" + signedIn + "'}");
    }

    private static Activity openChallenge(Activity from) {
        // The challenge id travels in the "id" extra.
        Activity challenge = AppStart.open(new Intent(from, ChallengeActivity.class).putExtra("id", "c1"));
        ShadowLooper.idleMainLooper();
        return challenge;
    }

    private static JsonObject database() {
        return TestData.saved("database").getAsJsonObject();
    }

    @Test
    public void aboutTabShowsChallengeAndOwner() {
        seed("me", 100, "'own': 1");
        Activity main = AppStart.launch();
        assertTrue(main instanceof MainActivity);

        Activity challenge = openChallenge(main);

        List<String> texts = AppStart.visibleTexts(challenge);
        // "Park, Paris" appears as " Paris", the part after the comma with its leading space; the
        // owner's city and country are joined with a comma.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("#run", "Run 5 km", "Public",
                " Paris", local(START, "MMM. dd"), local(START, "yyyy"), "08:00 AM",
                local(END, "MMM. dd"), local(END, "yyyy"), "06:00 PM",
                "Otto Owner", "Nice, France", "Report")));
        // A viewer who is not the owner sees Report but neither Edit nor Cancel challenge.
        assertFalse(texts.contains("Edit"));
        assertFalse(texts.contains("Cancel challenge"));
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.participate).getVisibility());
    }

    @Test
    public void aLocationWithoutACommaIsShownWhole() {
        seed("me", 100, "'own': 1");
        // Overwrites only the location after seeding and before opening, so the screen reads a
        // value with no comma.
        FirebaseDatabase.getInstance().getReference("challenges/c1/location").setValue("Paris");

        Activity challenge = openChallenge(AppStart.launch());

        assertTrue(AppStart.visibleTexts(challenge).contains("Paris"));
    }

    @Test
    public void joiningWritesParticipantAndTakesTenPoints() {
        seed("me", 10, "'own': 1");
        // host() skips the splash and main screen; the seeded user is already current.
        Activity challenge = openChallenge(host());

        challenge.findViewById(R.id.participate).performClick();
        ShadowLooper.idleMainLooper();

        JsonObject db = database();
        JsonObject me = db.getAsJsonObject("challenges").getAsJsonObject("c1")
                .getAsJsonObject("participants").getAsJsonObject("me");
        // A new participant starts at status 0 with an empty postId.
        assertEquals(0, me.get("status").getAsInt());
        assertEquals("", me.get("postId").getAsString());
        // 10 points less the 10-point cost leaves 0, so exactly ten is enough to join.
        assertEquals(0, db.getAsJsonObject("users").getAsJsonObject("me").get("points").getAsInt());
        JsonObject action = db.getAsJsonObject("actions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("participate", action.get("type").getAsString());
        assertEquals("c1", action.get("challengeId").getAsString());
        assertEquals("me", action.get("owner").getAsString());
        // After joining, the join button is hidden.
        assertEquals(View.GONE, challenge.findViewById(R.id.participate).getVisibility());
    }

    @Test
    public void joiningWithTooFewPointsShowsNoPointsDialogAndWritesNothing() {
        seed("me", 9, "'own': 1");
        Activity challenge = openChallenge(host());
        List<Object> events = new ArrayList<>();
        // Collects every bus event during the tap; disposing right after keeps later events out of
        // this list.
        Disposable bus = Rx_Bus.subscribe(events::add);

        challenge.findViewById(R.id.participate).performClick();
        ShadowLooper.idleMainLooper();
        bus.dispose();

        // A refused join must not announce a Participated event.
        assertFalse(events.stream().anyMatch(event -> event instanceof RxEvents.Participated));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("You don’t have enough coins to participate in this challenges",
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        JsonObject db = database();
        // Nothing is written: points stay at 9, there is no participant entry and no actions node.
        assertEquals(9, db.getAsJsonObject("users").getAsJsonObject("me").get("points").getAsInt());
        assertFalse(db.getAsJsonObject("challenges").getAsJsonObject("c1")
                .getAsJsonObject("participants").has("me"));
        assertFalse(db.has("actions"));
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.participate).getVisibility());
    }

    @Test
    public void ownerAndParticipantsGetNoJoinButton() {
        // "me" is already a participant here, so Report stays but Join is hidden.
        seed("me", 100, "'own': 1, 'me': {'postId': '', 'status': 0, 'timestamp': 1772712000000, 'rank': 0}");
        Activity participant = openChallenge(host());
        assertEquals(View.GONE, participant.findViewById(R.id.participate).getVisibility());
        assertEquals(View.VISIBLE, participant.findViewById(R.id.report).getVisibility());

        // Reseeded as the owner, who gets Edit and Cancel instead of Join and Report.
        seed("own", 100, "'own': 1");
        Activity owner = openChallenge(host());
        assertEquals(View.GONE, owner.findViewById(R.id.participate).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.report).getVisibility());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.edit).getVisibility());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.cancel).getVisibility());
    }

    /** A started activity to open the challenge from, without the splash screen's wait. */
    private static Activity host() {
        // A plain Activity with no layout, used only as a started context for the intent.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
