/*
 * Lists what the presenter needs from the home screen: the host activity, a context, and the
 * widgets it writes into directly, namely the points label, profile picture, feed list, swipe
 * spinner and empty-state layout.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IHome extends IBaseFragment {

    Activity activity();

    TextView getpoints();

    ImageView getProfile_pic();

    Context getContext2Presenter();

    RecyclerView getRecycler();

    SwipeRefreshLayout getSwipe();

    RelativeLayout getEmptyStateLayout();


}
