/*
 * View contract that exposes the screen as an Activity, for lifecycle-bound callbacks, and as a
 * Context.
 */
package com.obvelin.tagitgame.UI.Settings.ChangePassword;

import android.app.Activity;
import android.content.Context;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChangePasswordActivity extends IBaseActivity {
    Activity activity();

    Context context();

}
