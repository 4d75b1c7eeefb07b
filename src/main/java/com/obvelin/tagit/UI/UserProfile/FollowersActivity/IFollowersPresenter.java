/*
 * Single entry point: show the followers of the user with the given uid.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

public interface IFollowersPresenter<V> {
    void setFollowersList(String uid);
}
