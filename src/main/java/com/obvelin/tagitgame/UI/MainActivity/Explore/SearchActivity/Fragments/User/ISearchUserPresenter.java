/*
 * Presenter contract with a single entry point, searching users by query.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

public interface ISearchUserPresenter<v>
{
    void searchForUsers(String query);
}
