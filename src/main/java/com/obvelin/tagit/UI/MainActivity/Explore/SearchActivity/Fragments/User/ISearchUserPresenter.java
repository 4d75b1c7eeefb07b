/*
 * Presenter contract with a single entry point that runs a user search for the given query text.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

public interface ISearchUserPresenter<v> {

    void searchForUsers(String query);

}
