/*
 * Presenter contract: fill the followers list for a given user id.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

public interface IFollowersPresenter<V> {
    void setFollowersList (String userId);
}
