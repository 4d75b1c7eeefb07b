/*
 * Gives the request list presenter the screen's RecyclerView and a Context without tying it to the
 * concrete activity.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IRequestListActivity extends
        IBaseActivity{
    RecyclerView getRecycler();
    Context getContext();
}
