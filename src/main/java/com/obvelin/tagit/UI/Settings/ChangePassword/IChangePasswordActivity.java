/*
 * View contract that lets the change-password presenter reach the hosting activity and its
 * context.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import android.app.Activity;
import android.content.Context;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChangePasswordActivity extends IBaseActivity {
    Activity activity();
    Context context();
}
