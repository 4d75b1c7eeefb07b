/*
 * Starts loading and showing the followings of the user with id.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

public interface IFollowingsPresenter<v> {
    void setFollowingsList( String id);
}
