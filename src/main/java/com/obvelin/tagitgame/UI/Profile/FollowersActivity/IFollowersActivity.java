/*
 * View contract that gives the followers presenter the list to fill and a context for its adapter
 * and toasts.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IFollowersActivity extends IBaseActivity{
    RecyclerView getRecycler();
    Context getContext();
}
