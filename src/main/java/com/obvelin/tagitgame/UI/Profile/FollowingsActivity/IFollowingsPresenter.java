/*
 * Presenter contract with a single call that loads and shows the followings list.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

public interface IFollowingsPresenter<v> {
    void setFollowingsList();
}
