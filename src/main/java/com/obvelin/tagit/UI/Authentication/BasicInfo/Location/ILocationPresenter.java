package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

/**
 * Creates the profile of the new user from UserInfo and the chosen place.
 */
public interface ILocationPresenter<V> {
    void saveUser();
}
