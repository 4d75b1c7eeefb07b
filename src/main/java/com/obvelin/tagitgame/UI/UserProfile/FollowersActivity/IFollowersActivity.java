/*
 * View contract the followers presenter uses to reach the list it fills and a context for its
 * adapter and toasts.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IFollowersActivity extends IBaseActivity {

    RecyclerView getRecycler();
    Context getContext();
}
