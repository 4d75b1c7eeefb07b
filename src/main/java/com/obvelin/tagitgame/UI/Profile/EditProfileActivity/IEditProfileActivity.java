/*
 * View contract for the edit-profile presenter: the widgets it reads and fills, plus backToProfile
 * to close the screen after saving.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IEditProfileActivity extends IBaseActivity {
    ImageView getPicture_to_upload();
    ImageView getProfile_pic();
    EditText getFullName();
    EditText getBirthday();
    EditText getCountry();
    EditText getCity();
    void backToProfile();
    Context getContext();

}
