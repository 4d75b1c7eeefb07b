/*
 * Robolectric tests for viewing another user's profile. They cover its counts and challenge cards,
 * follow and unfollow of a public user, follow requests to a private user, and the three states of
 * a private profile. Public profiles are reached the way a user would, through the explore tab's
 * user search, while private-profile states open UserProfileActivity directly with a u_id extra.
 * shown walks up the view tree, since a view marked VISIBLE can still sit inside a hidden parent.
 * tearDown clears the computation-scheduler hook that the unfollow test installs.
 */
package com.obvelin.tagit.UI.UserProfile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @After
    public void tearDown() {
        // Setting null removes the handler that followAndUnfollowPublicUser installs, so its
        // TestScheduler cannot hold up timed work in later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** From the start: explore tab, search bar, users tab, the found user's row. */
    private Activity openProfileFromSearch(String query) {
        Activity main = AppStart.launch();
        main.findViewById(R.id.explore_page).performClick();
        SocialData.settle();
        main.findViewById(R.id.searchBar).performClick();
        Activity search = AppStart.open(shadowOf(main).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.searchBar)).setText(query);
        ((ViewPager) search.findViewById(R.id.tabanim_viewpager)).setCurrentItem(1);
        RecyclerView users = null;
        // Scans the attached fragments for SearchUserFragment. If none is attached, users stays
        // null and the row lookup below fails.
        for (Fragment fragment : ((android.support.v4.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchUserFragment) {
                users = ((SearchUserFragment) fragment).getRecycler();
            }
        }
        // The first result is taken to be the user the query names.
        SocialData.row(users, 0).performClick();
        return AppStart.open(shadowOf(search).getNextStartedActivity());
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        while (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            // The walk stops at the root, whose parent is not a View. Any hidden ancestor returns
            // false before that.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return true;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void viewAnotherUsersProfile() {
        SocialData.use("u1", "");
        Activity profile = openProfileFromSearch("bob");

        assertTrue(profile instanceof UserProfileActivity);
        assertEquals("Bob Jones", text(profile, R.id.fullname));
        assertEquals("France, Paris", text(profile, R.id.location));
        assertEquals("1", text(profile, R.id.nb_challenges));
        assertEquals("2", text(profile, R.id.nb_following));
        assertEquals("4", text(profile, R.id.nb_followers));
        assertTrue(shown(profile, R.id.follow));
        assertFalse(shown(profile, R.id.unfollow));
        // A public user who is not followed shows follow, with unfollow and the private-account
        // notice hidden.
        assertFalse(shown(profile, R.id.private_account));
        List<String> texts = AppStart.visibleTexts(profile);
        // Passing texts.toString() as the message makes a failure list everything that was
        // visible.
        assertTrue(texts.toString(), texts.contains("#Run5k"));
        assertTrue(texts.contains("3"));

        SocialData.row((RecyclerView) profile.findViewById(R.id.challenges), 0).performClick();
        Intent challenge = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals("c1", challenge.getStringExtra("id"));
    }

    @Test
    public void aCardRefreshedAfterItsLikesWereRemovedShowsUnliked() {
        SocialData.use("u1", "'likes': {'c1': {'u1': 1}}");
        Activity profile = openProfileFromSearch("bob");
        RecyclerView list = profile.findViewById(R.id.challenges);
        // The like view's tag holds its state: "like" while u1's entry exists under likes/c1.
        View like = SocialData.row(list, 0).findViewById(R.id.like);
        assertEquals("like", like.getTag());

        FirebaseDatabase.getInstance().getReference("likes").removeValue();
        // After the whole likes node is removed, position 0 is rebound in place. The same view's
        // tag must then read "unlike", so a rebind reflects the current likes data.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        SocialData.settle();
        assertEquals("unlike", like.getTag());
    }

    @Test
    public void followAndUnfollowPublicUser() {
        SocialData.use("u1", "");
        Activity profile = openProfileFromSearch("bob");

        profile.findViewById(R.id.follow).performClick();
        SocialData.settle();
        assertEquals(1, TestData.saved("database/following/u1/u2").getAsInt());
        // The notification sits under a generated key, so the test takes the first entry under
        // notifications/u2.
        JsonObject sent = TestData.saved("database/notifications/u2").getAsJsonObject().entrySet().iterator().next()
                .getValue().getAsJsonObject();
        assertEquals("u1", sent.get("sender").getAsString());
        assertEquals("follow", sent.get("type").getAsString());
        assertEquals("is now following you.", sent.get("message").getAsString());
        assertEquals(0, sent.get("seen").getAsInt());
        // Following raises the follower count from 4 to 5 and swaps follow for unfollow.
        assertEquals("5", text(profile, R.id.nb_followers));
        assertTrue(shown(profile, R.id.unfollow));

        profile.findViewById(R.id.message).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bob Jones", chat.getStringExtra("username"));
        assertEquals("u2", chat.getStringExtra("user_id"));

        TestScheduler clock = new TestScheduler();
        // The scheduler is installed before unfollow, so any delayed work waits until
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        profile.findViewById(R.id.unfollow).performClick();
        // The following entry goes and the count drops back to 4 at once, without moving the
        // clock. After two more seconds the count is still 4, not lowered a second time, and
        // follow returns.
        assertNull(TestData.saved("database/following/u1/u2"));
        assertEquals("4", text(profile, R.id.nb_followers));
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        SocialData.settle();
        assertEquals("4", text(profile, R.id.nb_followers));
        assertTrue(shown(profile, R.id.follow));
        assertFalse(shown(profile, R.id.unfollow));
    }

    @Test
    public void requestToFollowPrivateAccount() {
        SocialData.use("u1", "");
        Activity profile = openProfileFromSearch("carol");

        assertEquals("Carol King", text(profile, R.id.fullname));
        assertTrue(shown(profile, R.id.private_account));
        assertFalse(shown(profile, R.id.challenges));
        assertFalse(shown(profile, R.id.follow));
        assertTrue(shown(profile, R.id.private_follow));

        profile.findViewById(R.id.private_follow).performClick();
        // A private account gets a request under requests/u3/u1 and nothing under following.
        // pending replaces private_follow.
        assertEquals(1, TestData.saved("database/requests/u3/u1").getAsInt());
        assertNull(TestData.saved("database/following"));
        assertTrue(shown(profile, R.id.pending));
        assertFalse(shown(profile, R.id.private_follow));
    }

    @Test
    public void privateProfileStates() {
        // Three fixtures for u3's private profile: a pending request from u1, u1 following u3, and
        // u1 following only u2.
        Activity pending = carolsProfileFor("'requests': {'u3': {'u1': 1}}");
        assertTrue(shown(pending, R.id.private_account));
        assertTrue(shown(pending, R.id.pending));
        assertFalse(shown(pending, R.id.private_follow));
        assertFalse(shown(pending, R.id.challenges));

        Activity followed = carolsProfileFor("'following': {'u1': {'u3': 1}}");
        assertFalse(shown(followed, R.id.private_account));
        assertTrue(shown(followed, R.id.challenges));
        assertTrue(shown(followed, R.id.unfollow));
        assertTrue(AppStart.visibleTexts(followed).contains("#Run5k"));

        Activity notFollowed = carolsProfileFor("'following': {'u1': {'u2': 1}}");
        assertTrue(shown(notFollowed, R.id.private_follow));
        assertFalse(shown(notFollowed, R.id.challenges));
    }

    /** Carol's private profile as u1 sees it with the given nodes. */
    private static Activity carolsProfileFor(String nodes) {
        SocialData.use("u1", nodes);
        Activity profile = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("u_id", "u3"));
        // Settling before returning lets the visibility checks see the loaded follow and request
        // state.
        SocialData.settle();
        return profile;
    }
}
