/*
 * Presenter contract for the find-friends screen: one call that runs a user search.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

public interface IFindFriendsPresenter<v> {
    void searchForUsers(String query);
}
