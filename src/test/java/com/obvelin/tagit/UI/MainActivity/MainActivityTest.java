/*
 * Robolectric tests of the main screen. Each test seeds user u1 as a JSON document, launches the
 * main activity, and drives it with clicks, scrolls and main-looper idling. The visible tab is
 * found by checking which of the fragments tagged "1", "2" and "3" is not hidden. Values the app
 * wrote are read back through TestData.saved. HomeFeed.reset runs after every test so one test's
 * seed is not left for the next.
 */
package com.obvelin.tagit.UI.MainActivity;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.HomeFeed;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Chat.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Closing part of every seeded document: an auth entry for u1 and currentUser u1. Its last
     * brace closes the outer object that the caller opened, so it must stay at the very end of the
     * string.
     */
    private static final String AUTH = "'auth': {'u1': {'email': 'alice@example.com', 'password': 'secret1'}},"
            + "'currentUser': 'u1'}";

    @After
    public void reset() {
        HomeFeed.reset();
    }

    /**
     * Builds u1 with fullName plus the given fields. For example, user("'points': 100") gives u1
     * {fullName, points: 100}. The fields follow a comma, so at least one entry must be passed.
     */
    private static void user(String fields) {
        HomeFeed.use("{'database': {'users': {'u1': {'fullName': 'Alice', " + fields + "}}}, " + AUTH);
    }

    /**
     * Concatenates the tag of every fragment that is not hidden, so a single visible tab yields
     * "1", "2" or "3", while two would yield, say, "13". A fragment missing for a tag makes
     * isHidden throw NullPointerException.
     */
    private static String shownTab(FragmentActivity main) {
        String shown = "";
        for (String tag : new String[]{"1", "2", "3"}) {
            if (!main.getSupportFragmentManager().findFragmentByTag(tag).isHidden()) {
                shown += tag;
            }
        }
        return shown;
    }

    private static void tap(Activity main, int id) {
        main.findViewById(id).performClick();
        // Runs the work the click posted, such as a fragment transaction, so its effect is in
        // place before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static DialogFragment dialog(FragmentActivity main, String tag) {
        // Idles first so that a dialog shown through a pending transaction is attached. Returns
        // null when no fragment has the tag.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void fromTheStartSwitchTabsAndOpenChat() {
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Alice', 'points': 120, 'badges': {'newbee': 1}}}}, "
                + AUTH);
        MainActivity main = (MainActivity) AppStart.launch();
        // This user already has the newbee badge, unlike the user in the third test, and the
        // screen starts on tab 1 with no completeness dialog.
        assertEquals("1", shownTab(main));
        assertNull(dialog(main, "completeness"));

        tap(main, R.id.explore_page);
        assertEquals("2", shownTab(main));
        tap(main, R.id.notification_page);
        assertEquals("3", shownTab(main));
        tap(main, R.id.feed);
        assertEquals("1", shownTab(main));

        tap(main, R.id.chat);
        // getNextStartedActivity only pops the recorded intent, so ChatActivity is checked by
        // class name without being launched.
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingTheFeedDownHidesTheBottomBarAndBackUpShowsIt() {
        HomeFeed.use();
        MainActivity main = HomeFeed.open();
        View bar = main.findViewById(R.id.bottom_bar);
        RecyclerView list = HomeFeed.home(main).findViewById(R.id.feedList);
        // The list is measured and laid out by hand at 1080×800 so it has a size and scrollBy
        // really scrolls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);

        // Two downward scrolls of 150 px. Then one second of looper time lets the bar's movement
        // finish before translationY is read.
        list.scrollBy(0, 150);
        list.scrollBy(0, 150);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The height must be positive, or the next check would also pass with the bar left at
        // translation 0.
        assertTrue(bar.getHeight() > 0);
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.5f);
        // Scrolling back up the same 300 px must bring translationY back to 0, within half a
        // pixel.
        list.scrollBy(0, -150);
        list.scrollBy(0, -150);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, bar.getTranslationY(), 0.5f);
    }

    @Test
    public void aNewUserClaimsTheNewbieBadgeForFiftyPoints() {
        user("'points': 100");
        MainActivity main = HomeFeed.open();
        DialogFragment welcome = dialog(main, "completeness");
        // The dialog cannot be cancelled, so the claim button is the only way out of it.
        assertFalse(welcome.isCancelable());

        // Claiming stores badge newbee = 1 and adds 50 points, so 100 + 50 = 150. The dialog is
        // then gone.
        welcome.getDialog().findViewById(R.id.claim).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, TestData.saved("database/users/u1/badges/newbee").getAsInt());
        assertEquals(150, TestData.saved("database/users/u1/points").getAsInt());
        assertNull(dialog(main, "completeness"));
    }
}
