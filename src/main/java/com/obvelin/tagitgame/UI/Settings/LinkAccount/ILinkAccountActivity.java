/*
 * View contract for the link-account screen, which exposes itself as an Activity and as a Context.
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import android.app.Activity;
import android.content.Context;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface ILinkAccountActivity extends IBaseActivity {
    Activity activity();

    Context context();

}
