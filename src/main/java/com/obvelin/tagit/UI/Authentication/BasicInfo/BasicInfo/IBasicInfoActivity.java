/*
 * View contract the presenter uses to fill the form: both picture views, the email and name
 * fields, and a Context.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IBasicInfoActivity extends IBaseActivity {
    ImageView getProfile_pic();
    ImageView getPicture_to_upload();
    EditText getEmail();
    EditText getFullName();

    Context getContext();
}
