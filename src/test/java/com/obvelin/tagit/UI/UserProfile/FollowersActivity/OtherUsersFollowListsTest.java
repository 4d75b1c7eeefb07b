/*
 * Robolectric test for opening another user's follower and following lists from that user's
 * profile. SocialData.use seeds a shared social fixture with u1 signed in, plus the given follow
 * nodes. u2's profile is opened directly by intent, and each list button's intent is checked
 * before being opened to read its rows.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherUsersFollowListsTest {

    /**
     * Reads the fullname text of the row at position, found through SocialData.row.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) SocialData.row(list, position).findViewById(R.id.fullname)).getText().toString();
    }

    @Test
    public void anotherUsersFollowersAndFollowings() {
        // u2's followers are u1 and u4, and u2 follows only u3. So the followers list has two rows
        // and the followings list has one.
        SocialData.use("u1", "'followers': {'u2': {'u1': 1, 'u4': 1}}, 'following': {'u1': {'u2': 1}, 'u2': {'u3': 1}}");
        Activity bob = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("u_id", "u2"));

        bob.findViewById(R.id.followerBtn).performClick();
        Intent followersIntent = shadowOf(bob).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), followersIntent.getComponent().getClassName());
        assertEquals("u2", followersIntent.getStringExtra("id"));
        Activity followers = AppStart.open(followersIntent);
        RecyclerView list = followers.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alice Smith", name(list, 0));
        assertEquals("Dan Brown", name(list, 1));

        // Row 0 is u1, the signed-in user, so it opens ProfileActivity. Row 1 is another user and
        // opens UserProfileActivity with u4 as u_id.
        SocialData.row(list, 0).performClick();
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(followers).getNextStartedActivity().getComponent().getClassName());
        SocialData.row(list, 1).performClick();
        Intent dan = shadowOf(followers).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), dan.getComponent().getClassName());
        assertEquals("u4", dan.getStringExtra("u_id"));

        bob.findViewById(R.id.followingBtn).performClick();
        Intent followingsIntent = shadowOf(bob).getNextStartedActivity();
        assertEquals(FollowingsActivity.class.getName(), followingsIntent.getComponent().getClassName());
        RecyclerView followings = AppStart.open(followingsIntent).findViewById(R.id.recycler);
        assertEquals(1, followings.getAdapter().getItemCount());
        assertEquals("Carol King", name(followings, 0));
    }
}
