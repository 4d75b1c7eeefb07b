/*
 * Checks that the profile's challenges screen splits u1's challenges over two tabs. c1 and c3,
 * created by u2, are under "Challenges". c2, created by u1 and listed in myChallenges, is under
 * "My challenges". The test walks from the main screen to the profile to the tab screen, then
 * reads the names on each pager page.
 */
package com.obvelin.tagit.UI.Profile.Challenges;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTabActivityTest {

    @Test
    public void joinedAndCreatedChallengesShowInTheirOwnTabs() {
        TestData.use("{'database': {'users': {"
                + "'u1': {'fullName': 'Sara Hadid', 'country': 'Tunisia', 'badges': {'newbee': 1},"
                + " 'challenges': {'c1': 1, 'c2': 1, 'c3': 1}, 'myChallenges': {'c2': 1}},"
                + "'u2': {'fullName': 'Omar Ali', 'country': 'Tunisia'}},"
                + " 'challenges': {'c1': {'name': 'Run', 'userId': 'u2', 'themeColor': 2},"
                + " 'c2': {'name': 'Swim', 'userId': 'u1', 'themeColor': 4},"
                + " 'c3': {'name': 'Climb', 'userId': 'u2', 'themeColor': 7}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
        // The home tab's profile picture opens the profile, whose challenges button opens the tab
        // screen. SignedInStart.next returns the activity each click started.
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.profile_pic).performClick();
        Activity profile = SignedInStart.next(main);
        profile.findViewById(R.id.challenges_btn).performClick();
        Activity tabs = SignedInStart.next(profile);

        TabLayout tabLayout = tabs.findViewById(R.id.tabanim_tabs);
        assertEquals("Challenges", tabLayout.getTabAt(0).getText().toString());
        assertEquals("My challenges", tabLayout.getTabAt(1).getText().toString());
        ViewPager pager = tabs.findViewById(R.id.tabanim_viewpager);
        // Names are shown with a leading # and in the order c1, c3.
        assertEquals(Arrays.asList("#Run", "#Climb"), names(pager, 0));
        assertEquals(Arrays.asList("#Swim"), names(pager, 1));
    }

    /**
     * Reads challengeName from each child currently laid out in the page's recycler, in display
     * order. Rows that are not attached are not counted.
     */
    static List<String> names(ViewPager pager, int page) {
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page)
                .getView().findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.challengeName)).getText().toString());
        }
        return names;
    }
}
