/*
 * Contract the settings screen offers its presenter: a private-account switch setter plus Context
 * and FragmentActivity accessors.
 */
package com.obvelin.tagitgame.UI.Settings;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IShowMoreActivity extends IBaseActivity {
    void setAccountPrivacy(int account);

    Context getContext();

    FragmentActivity getActivity();
}
