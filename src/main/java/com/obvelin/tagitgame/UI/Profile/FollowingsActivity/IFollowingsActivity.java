/*
 * View contract the followings presenter calls back into for the list widget and for a context.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IFollowingsActivity extends IBaseActivity {
    RecyclerView getRecycler();
    Context getContext();
}
