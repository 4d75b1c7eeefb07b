/*
 * Presenter contract with one call, which loads and shows the followers list.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

public interface IFollowersPresenter<v> {
    void setFollowersList();
}
