/*
 * Tests the Explore search screen, where one search bar drives a challenge tab at position 0 and a
 * people tab at position 1. data seeds three users, two challenges and u1 as the signed-in user.
 * search walks from the splash through the main screen and Explore to the search screen, and type
 * sets the bar text and idles the main looper so results arrive. tab finds a view inside the
 * fragment at a pager position. The tests cover a name match in each tab, the signed-in user being
 * left out of people results, and the empty state for no match or an empty query.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void data() {
        // c1 has two participants stored in different shapes, a plain 1 and an object with a
        // status, while c2 has none; c1's row later shows 2.
        TestData.use("{'database': {"
                + "'users': {'u1': {'fullName': 'Ann Lee', 'points': 100, 'badges': {'newbee': 1}},"
                + "  'u2': {'fullName': 'Anna Bell', 'city': 'Lyon', 'country': 'France'},"
                + "  'u3': {'fullName': 'Bob Ray', 'city': 'Nice', 'country': 'France'}},"
                + "'challenges': {'c1': {'name': 'morning_run', 'caption': 'Run before 8', 'userId': 'u1', 'participants': {'u1': 1, 'u3': {'status': 0}}},"
                + "  'c2': {'name': 'swim', 'caption': 'One km', 'userId': 'u3'}}},"
                + "'auth': {'u1': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': 'u1'}");
    }

    /** From the start: splash, main screen, Explore, then a tap on the search bar. */
    private static SearchActivity search() {
        Activity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Activity main = AppStart.open(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.explore_page).performClick();
        main.findViewById(R.id.searchBar).performClick();
        return (SearchActivity) AppStart.open(shadowOf(main).getNextStartedActivity());
    }

    private static View tab(SearchActivity search, int position, int id) {
        ViewPager pager = search.findViewById(R.id.tabanim_viewpager);
        // Reaches the fragment through the adapter's getItem and reads a view by id from its
        // layout.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(id);
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.searchBar)).setText(text);
        // Idling runs the work queued by the text change, so results are in place before the tabs
        // are read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typingFindsChallengesByNameAndOpensOne() {
        SearchActivity search = search();
        // Upper-case RUN matches morning_run, so challenge search ignores case and matches part of
        // a name. The row shows the name with a leading "# " and the count 2, which counts both
        // entries under participants.
        type(search, "RUN");
        RecyclerView list = (RecyclerView) tab(search, 0, R.id.recycler);
        assertEquals(1, list.getChildCount());
        assertEquals("# morning_run", ((TextView) list.getChildAt(0).findViewById(R.id.challenge_name)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.participants)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("id"));
    }

    @Test
    public void typingFindsOtherUsersButNotMeAndOpensTheirProfile() {
        SearchActivity search = search();
        // "ann" occurs in the names of both u1 and u2, but only u2 is listed because u1 is the
        // signed-in user.
        type(search, "ann");
        RecyclerView list = (RecyclerView) tab(search, 1, R.id.recycler);
        assertEquals(1, list.getChildCount());
        assertEquals("Anna Bell", ((TextView) list.getChildAt(0).findViewById(R.id.fullname)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u2", intent.getStringExtra("u_id"));
    }

    @Test
    public void noMatchShowsTheEmptyStateAndAnEmptyQueryIsNotSent() {
        SearchActivity search = search();
        // A query with no match shows the empty layout in both tabs.
        type(search, "zzz");
        assertEquals(View.VISIBLE, tab(search, 0, R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, tab(search, 1, R.id.empty_layout).getVisibility());

        // Clearing empties the bar and hides the clear button. Firing the search action on the
        // empty bar leaves both tabs on their empty layout.
        search.findViewById(R.id.clearText).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) search.findViewById(R.id.searchBar)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) search.findViewById(R.id.searchBar)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.clearText).getVisibility());
        assertEquals(View.VISIBLE, tab(search, 0, R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, tab(search, 1, R.id.empty_layout).getVisibility());
    }
}
