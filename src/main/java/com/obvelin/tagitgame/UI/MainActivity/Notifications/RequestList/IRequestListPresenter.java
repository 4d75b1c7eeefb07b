/*
 * Declares the single call a request list presenter must offer, which fills the list.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

public interface IRequestListPresenter<v> {
    void setupRecycler();
}
