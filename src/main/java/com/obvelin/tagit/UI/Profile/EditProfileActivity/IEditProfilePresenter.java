/*
 * Presenter contract: load the user into the form, and save it with a new picture bitmap.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import android.graphics.Bitmap;

public interface IEditProfilePresenter<V> {
    void setUserInfo();
    void saveUser(Bitmap imageBitmap);
}
