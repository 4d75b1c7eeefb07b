/*
 * Presenter contract with one call, which starts a user search for the given query string.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

public interface IFindFriendsPresenter<v> {
    void searchForUsers(String query);
}
