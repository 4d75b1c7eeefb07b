/*
 * View contract the settings presenter calls: show the loaded privacy value, and hand out the
 * activity and its context.
 */
package com.obvelin.tagit.UI.Settings;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IShowMoreActivity extends IBaseActivity {


    void setAccountPrivacy(int value);
    FragmentActivity getActivity();
    Context getContext();
}
