/*
 * Declares the two loading actions the home screen asks its presenter to run.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

public interface IHomePresenter<v> {
    void setProfilePic();
    void setFeed();


}
