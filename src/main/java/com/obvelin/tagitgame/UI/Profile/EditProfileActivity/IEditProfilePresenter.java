/*
 * Contract for loading the user into the edit screen and saving it back.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import android.graphics.Bitmap;

public interface IEditProfilePresenter<v> {
    void setUserInfo();
    void saveUser(Bitmap bitmap);
}
