package com.obvelin.tagit;

import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Four signed-in users with profiles for the social tests (Alice u1, Bob u2, Carol u3 with a
 * private account, Dan u4), and waiting for the screen to settle.
 */
public final class SocialData {

    private SocialData() {
    }

    /** Uses a data file where `me` is signed in, with the four profiles and the extra nodes. */
    public static void use(String me, String nodes) {
        TestData.use("{'database': {'users': {"
                + "'u1': {'fullName': 'Alice Smith', 'city': 'Lyon', 'country': 'France', 'userProfileImagePath': 'file:///a.jpg', 'points': 100, 'badges': {'newbee': 1}},"
                + "'u2': {'fullName': 'Bob Jones', 'city': 'Paris', 'country': 'France', 'userProfileImagePath': 'file:///b.jpg', 'followerCount': 4, 'followingCount': 2, 'challengeCount': 1, 'myChallenges': {'c1': 1}, 'badges': {'newbee': 1}},"
                + "'u3': {'fullName': 'Carol King', 'city': 'Nice', 'country': 'France', 'userProfileImagePath': 'file:///c.jpg', 'privateAccount': 1, 'myChallenges': {'c1': 1}, 'badges': {'newbee': 1}},"
                + "'u4': {'fullName': 'Dan Brown', 'city': 'Rome', 'country': 'Italy', 'userProfileImagePath': 'file:///d.jpg'}},"
                + "'challenges': {'c1': {'name': 'Run5k', 'userId': 'u2', 'pathImg': 'file:///c1.jpg', 'themeColor': 2, 'likesCount': 3, 'commentsCount': 1}}"
                + (nodes.isEmpty() ? "" : ", " + nodes) + "},"
                + "'auth': {'u1': {'email': 'a@x.com', 'password': 'secret1', 'providers': ['password']},"
                + "'u2': {'email': 'b@x.com', 'password': 'secret2', 'providers': ['password']},"
                + "'u3': {'email': 'c@x.com', 'password': 'secret3', 'providers': ['password']}},"
                + "'currentUser': '" + me + "'}");
    }

    /** Runs posted work, lets frames draw and background threads finish. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The row view at a position of a list, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        settle();
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
