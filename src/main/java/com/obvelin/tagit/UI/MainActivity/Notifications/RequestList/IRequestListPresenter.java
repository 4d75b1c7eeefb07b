/*
 * Presenter contract with one call that prepares and fills the request list.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

public interface IRequestListPresenter<v>{
    void setupRecycler();
}
