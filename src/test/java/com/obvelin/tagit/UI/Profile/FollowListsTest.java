/*
 * Checks u1's followers and followings screens. GRAPH gives u1 followers u2 and u4 and a single
 * following, u2. The test opens the profile from the home tab, then each list, compares the
 * fullnames in order, and checks that tapping a row opens UserProfileActivity with that row's user
 * id.
 */
package com.obvelin.tagit.UI.Profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /**
     * Entries for u2 are present too, so the expected lists also show that u1's screens take only
     * u1's entries: followers exactly u2 and u4, following exactly u2.
     */
    static final String GRAPH = "'followers': {'u1': {'u2': 1, 'u4': 1}, 'u2': {'u1': 1, 'u4': 1}},"
            + " 'following': {'u1': {'u2': 1}, 'u2': {'u3': 1}}";

    /**
     * Walks every adapter position, not only attached children, and reads each row's fullname
     * through SocialData.row.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SocialData.row(list, i).findViewById(R.id.fullname)).getText().toString());
        }
        return names;
    }

    @Test
    public void myFollowersAndFollowings() {
        SocialData.use("u1", GRAPH);
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // Fragment "1" is the home tab, and its profile picture opens the profile screen.
        main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.profile_pic).performClick();
        Activity profile = AppStart.open(shadowOf(main).getNextStartedActivity());

        profile.findViewById(R.id.followersBtn).performClick();
        Intent followersIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), followersIntent.getComponent().getClassName());
        Activity followers = AppStart.open(followersIntent);
        RecyclerView followerList = followers.findViewById(R.id.recycler);
        List<String> expected = new ArrayList<>();
        expected.add("Bob Jones");
        expected.add("Dan Brown");
        assertEquals(expected, names(followerList));
        // Row 1 is u4, whose location shows as country, then city.
        assertEquals("Italy, Rome", ((TextView) SocialData.row(followerList, 1).findViewById(R.id.location)).getText().toString());

        SocialData.row(followerList, 1).performClick();
        Intent dan = shadowOf(followers).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), dan.getComponent().getClassName());
        assertEquals("u4", dan.getStringExtra("u_id"));

        // The profile activity is still live, so its followings button can be clicked after the
        // followers screen was opened.
        profile.findViewById(R.id.followingsBtn).performClick();
        Intent followingsIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowingsActivity.class.getName(), followingsIntent.getComponent().getClassName());
        Activity followings = AppStart.open(followingsIntent);
        RecyclerView followingList = followings.findViewById(R.id.recycler);
        assertEquals("[Bob Jones]", names(followingList).toString());
        SocialData.row(followingList, 0).performClick();
        assertEquals("u2", shadowOf(followings).getNextStartedActivity().getStringExtra("u_id"));
    }
}
