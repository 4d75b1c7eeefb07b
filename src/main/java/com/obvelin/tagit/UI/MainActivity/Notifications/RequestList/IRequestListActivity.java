/*
 * Contract for a view that the request-list presenter uses to obtain a Context and the
 * RecyclerView it fills.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IRequestListActivity extends IBaseActivity {

    Context getContext();
    RecyclerView getRecycler();
}
