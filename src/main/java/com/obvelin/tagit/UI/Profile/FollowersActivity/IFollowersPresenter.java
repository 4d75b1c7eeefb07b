/*
 * Presenter contract for the followers screen: one call that loads the list.
 */
package com.obvelin.tagit.UI.Profile.FollowersActivity;

public interface IFollowersPresenter<v> {
    void setFollowersList();
}
