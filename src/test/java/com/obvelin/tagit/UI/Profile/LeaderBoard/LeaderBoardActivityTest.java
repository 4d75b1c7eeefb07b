/*
 * Tests the leaderboard against a local HTTP backend. The backend starts before each test on a
 * free port, serves the seeded data file, and is passed to the app through tagit.api. Four users
 * produce a country tab for u1's country, Tunisia, and a worldwide tab, each ranked by points. The
 * tests check ranks and row text, the highlighted own row and where rows lead. They also check
 * that the progress dialogs close when the backend is down or u1 has no country.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagit.backend.TagItBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    private HttpServer backend;

    @Before
    public void setUp() throws Exception {
        File data = TestData.use("{'database': {'users': {"
                + "'u1': {'fullName': 'Sara Hadid', 'country': 'Tunisia', 'points': 1200, 'badges': {'newbee': 1}},"
                + "'u2': {'fullName': 'Omar Ali', 'country': 'Tunisia', 'points': 3000},"
                + "'u3': {'fullName': 'Lea Roy', 'country': 'France', 'points': 5000},"
                + "'u4': {'fullName': 'Ines Ben', 'country': 'Tunisia', 'points': 200}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
        // Port 0 lets the system pick a free port, which getAddress reads back for the tagit.api
        // base URL, whose trailing slash stays part of it.
        backend = TagItBackend.start(0, data);
        System.setProperty("tagit.api", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        backend.stop(0);
        System.clearProperty("tagit.api");
    }

    @Test
    public void countryAndWorldwideTabsRankUsersByPoints() {
        Activity board = open();
        filled(board);
        // The country tab holds only the Tunisia users: 3000, 1200, 200 as #1 to #3. Worldwide
        // adds the 5000-point France user at #1 and moves the rest down one.
        assertEquals(Arrays.asList("#1 Omar Ali Tunisia 3000", "#2 Sara Hadid Tunisia 1200", "#3 Ines Ben Tunisia 200"),
                rows(list(board, 0)));
        assertEquals(Arrays.asList("#1 Lea Roy France 5000", "#2 Omar Ali Tunisia 3000",
                "#3 Sara Hadid Tunisia 1200", "#4 Ines Ben Tunisia 200"), rows(list(board, 1)));
    }

    @Test
    public void myRowOpensMyProfileAndAnotherRowTheirs() {
        Activity board = open();
        filled(board);
        RecyclerView worldwide = list(board, 1);
        // Worldwide row 2 is u1 at #3, which alone gets the highlited_current_user background. Row
        // 1 has none.
        assertNull(worldwide.getChildAt(1).getBackground());
        assertEquals(R.drawable.highlited_current_user,
                shadowOf(worldwide.getChildAt(2).getBackground()).getCreatedFromResId());

        // Tapping u1's own row opens ProfileActivity. Any other row opens UserProfileActivity with
        // that user's id, and row 0 is u3 with 5000 points.
        worldwide.getChildAt(2).performClick();
        assertEquals(ProfileActivity.class, SignedInStart.next(board).getClass());
        worldwide.getChildAt(0).performClick();
        Intent other = shadowOf(board).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("u3", other.getStringExtra("u_id"));
    }

    @Test
    public void anUnreachableBackendLeavesTheListsEmptyAndEndsTheProgress() {
        // The backend is stopped before opening, so no data arrives. Two dialogs are shown, every
        // one must close, and neither list gets an adapter.
        backend.stop(0);
        Activity board = open();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        SignedInStart.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertNull(list(board, 0).getAdapter());
        assertNull(list(board, 1).getAdapter());
    }

    @Test
    public void aUserWithNoCountryStillEndsTheProgress() {
        // u1's country is deleted before opening, and every progress dialog must still close with
        // no country to rank by.
        FirebaseDatabase.getInstance().getReference("users/u1/country").removeValue();
        Activity board = open();
        SignedInStart.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Opens the board with the home tab's tagboard button and returns the activity it started.
     */
    private static Activity open() {
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.tagboard).performClick();
        return SignedInStart.next(main);
    }

    private static void filled(Activity board) {
        // Results come from the backend asynchronously, so this waits until both tabs have
        // laid-out rows.
        SignedInStart.await(() -> list(board, 0).getChildCount() > 0 && list(board, 1).getChildCount() > 0);
    }

    private static RecyclerView list(Activity board, int page) {
        ViewPager pager = board.findViewById(R.id.tabanim_viewpager);
        // Page 0 is the country tab and page 1 the worldwide tab. Each is read from the recycler
        // in the view of the adapter's fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Joins rank, name, location and coins with single spaces, giving rows such as "#2 …
            // Tunisia 1200" in display order.
            rows.add(text(row, R.id.rank) + " " + text(row, R.id.username) + " " + text(row, R.id.location)
                    + " " + text(row, R.id.coins));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
