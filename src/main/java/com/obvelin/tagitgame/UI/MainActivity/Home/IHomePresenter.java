/*
 * Declares the two loads the home screen asks of its presenter: profile picture with points, and
 * the feed.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

public interface IHomePresenter<v> {

    void setProfilePic();
    void setFeed();

}
