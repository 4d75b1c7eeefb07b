/*
 * View contract that lets the link-account presenter reach the hosting activity and its context
 * for UI calls.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.app.Activity;
import android.content.Context;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface ILinkAccountActivity extends IBaseActivity {

    Activity activity();
    Context context();
}
