/*
 * Robolectric tests for the challenge screen: its header and tabs, the gate on private challenges,
 * and the first-challenge badge. use writes a whole dataset through TestData and chooses who is
 * signed in. open starts ChallengeActivity with an id and an optional from extra, then idles the
 * looper. tabsShown and dialog read the screen's state. One test reaches the screen the way a user
 * would, from the splash screen through the explore page. The others open it directly by intent.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {

    /**
     * Shared fields spliced into each of the three challenges so that all of them carry the same
     * details.
     */
    private static final String ABOUT = "'caption': 'Run', 'location': 'Paris, France', 'startDate': 1, 'expirationDate': 2";

    @Before
    public void data() {
        use("u1", "");
    }

    /**
     * The id in me becomes both the only auth account and currentUser. Any badges text is appended
     * inside u1's badges object, so it must start with a comma unless it is empty.
     */
    private static void use(String me, String badges) {
        // c1 is public and featured. c2 is private, with u1 and u2 as participants and an invite
        // for u3. c3 is private with no participants and no invites.
        TestData.use("{'database': {"
                + "'users': {'u1': {'fullName': 'Ann Lee', 'points': 90, 'badges': {'newbee': 1" + badges + "}},"
                + "  'u2': {'fullName': 'Bob Ray', 'points': 90, 'badges': {'newbee': 1}},"
                + "  'u3': {'fullName': 'Cy Dunn', 'points': 90, 'badges': {'newbee': 1}},"
                + "  'u4': {'fullName': 'Di Egan', 'points': 90, 'badges': {'newbee': 1}}},"
                + "'challenges': {'c1': {'name': 'run', 'userId': 'u1', 'visiblity': 1, 'themeColor': 2, 'participantCount': 1, " + ABOUT + "},"
                + "  'c2': {'name': 'secret', 'userId': 'u1', 'visiblity': 0, " + ABOUT + ", 'participants': {'u1': 1, 'u2': {'status': 0}}},"
                + "  'c3': {'name': 'hidden', 'userId': 'u1', 'visiblity': 0, " + ABOUT + "}},"
                + "'featured': {'c1': true},"
                + "'invites': {'c2': {'u3': {'state': 0, 'invitedBy': 'u1'}}}},"
                + "'auth': {'" + me + "': {'email': 'me@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': '" + me + "'}");
    }

    private static ChallengeActivity open(String id, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class).putExtra("id", id);
        // A null from leaves the extra out entirely rather than storing a null value.
        if (from != null) {
            intent.putExtra("from", from);
        }
        ChallengeActivity challenge = (ChallengeActivity) AppStart.open(intent);
        ShadowLooper.idleMainLooper();
        return challenge;
    }

    /**
     * Both conditions are needed because a gated private challenge hides the pager while the
     * loader is also gone.
     */
    private static boolean tabsShown(Activity challenge) {
        return challenge.findViewById(R.id.tabanim_viewpager).getVisibility() == View.VISIBLE
                && challenge.findViewById(R.id.loader).getVisibility() == View.GONE;
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aFeaturedChallengeOpensOnItsAboutTabUnderItsHeader() {
        Activity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Activity main = AppStart.open(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.explore_page).performClick();
        ShadowLooper.idleMainLooper();
        // The first page of the explore pager holds the featured list, and its first row is c1,
        // the only featured challenge.
        android.support.v7.widget.RecyclerView featured = ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) main.findViewById(R.id.tabanim_viewpager)).getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        featured.getChildAt(0).performClick();
        Activity challenge = AppStart.open(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();

        assertEquals("#run", ((TextView) challenge.findViewById(R.id.challenge_title)).getText().toString());
        // c1 has themeColor 2, and the background and overlay are expected to use the blue
        // drawables.
        assertEquals(R.drawable.blue_bc, shadowOf(challenge.findViewById(R.id.background).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.gradient_blue, shadowOf(challenge.findViewById(R.id.overlay).getBackground()).getCreatedFromResId());
        TabLayout tabs = challenge.findViewById(R.id.tabanim_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Activities", tabs.getTabAt(0).getText().toString());
        assertEquals("About challenge", tabs.getTabAt(1).getText().toString());
        assertEquals("Challengers", tabs.getTabAt(2).getText().toString());
        // The pager opens on index 1, the About challenge tab, rather than on Activities.
        assertEquals(1, ((ViewPager) challenge.findViewById(R.id.tabanim_viewpager)).getCurrentItem());
        assertTrue(tabsShown(challenge));
        // The dialog is absent because this open carries no from extra.
        assertNull(dialog(challenge, "first challenge"));

        challenge.findViewById(R.id.invite).performClick();
        Intent invite = shadowOf(challenge).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        challenge.findViewById(R.id.close).performClick();
        assertTrue(challenge.isFinishing());
    }

    @Test
    public void aPrivateChallengeIsShownOnlyToItsOwnerParticipantsAndInvitees() {
        // These three are the owner, a participant and an invitee of c2.
        for (String allowed : new String[]{"u1", "u2", "u3"}) {
            use(allowed, "");
            Activity challenge = open("c2", null);
            assertTrue(allowed, tabsShown(challenge));
            assertNull(allowed, dialog(challenge, "private"));
        }

        // c3: nobody has been invited to it.
        for (String id : new String[]{"c2", "c3"}) {
            // u4 is neither the owner, a participant nor an invitee, so both private challenges
            // must block it.
            use("u4", "");
            Activity challenge = open(id, null);
            assertFalse(id, tabsShown(challenge));
            assertEquals(View.GONE, challenge.findViewById(R.id.loader).getVisibility());
            DialogFragment gate = dialog(challenge, "private");
            assertTrue(gate.getDialog().isShowing());
            // Confirming the gate dialog closes the challenge screen.
            gate.getDialog().findViewById(R.id.ok).performClick();
            assertTrue(challenge.isFinishing());
        }
    }

    @Test
    public void theFirstChallengeOpenedAfterCreationUnlocksTheChallengerBadgeOnce() {
        // A from of add marks a challenge that was just created. u1 has no challenger badge yet,
        // so the dialog shows and the badge is saved as 1.
        Activity challenge = open("c1", "add");
        assertTrue(dialog(challenge, "first challenge").getDialog().isShowing());
        assertEquals(1, TestData.saved("database").getAsJsonObject()
                .getAsJsonObject("users").getAsJsonObject("u1").getAsJsonObject("badges").get("challenger").getAsInt());

        // Reopened without reseeding, so the badge saved by the first open is still present and no
        // dialog appears.
        challenge = open("c1", "add");
        assertNull(dialog(challenge, "first challenge"));
    }
}
