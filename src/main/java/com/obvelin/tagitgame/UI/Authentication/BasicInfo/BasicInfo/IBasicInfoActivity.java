/*
 * View contract the presenter writes through: the two picture views, the email and name fields,
 * and a Context.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IBasicInfoActivity extends IBaseActivity {
    ImageView getProfile_pic();
    ImageView getPicture_to_upload();
    EditText getEmail();
    EditText getFullName();
    Context getContext();
}
