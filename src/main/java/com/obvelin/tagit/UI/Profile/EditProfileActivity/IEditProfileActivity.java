/*
 * View contract the edit-profile presenter needs: the form's four text fields, the two picture
 * views, a Context, and a way to close the screen after saving.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IEditProfileActivity extends IBaseActivity{
    void backToProfile();

    ImageView getPicture_to_upload();
    ImageView getProfile_pic();

    EditText getFullName();

    EditText getBirthday();
    EditText getCountry();
    EditText getCity();

    Context getContext();
}
