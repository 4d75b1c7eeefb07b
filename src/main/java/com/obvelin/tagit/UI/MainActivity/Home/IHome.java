/*
 * Declares what the home presenter needs from its view: the widgets it fills, the contexts it uses
 * for image loading and adapter creation, and the refresh spinner it stops.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IHome extends IBaseFragment {
    TextView getpoints();
    ImageView getProfile_pic();
    Context getContext2Presenter();
    Activity activity();
    RecyclerView getRecycler();
    RelativeLayout getEmptyStateLayout();
    SwipeRefreshLayout getSwipe();
}
