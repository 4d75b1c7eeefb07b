/*
 * Starts loading the followings of the user whose id is passed.
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

public interface IFollowingsPresenter<V> {

    void setFollowingsList(String u_id);

}
