/*
 * Presenter side of the followings screen; its one call loads and shows the list.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

public interface IFollowingsPresenter<v> {

    void setFollowingsList();
}
