/*
 * View contract the presenter needs: the recycler that hosts the followers list, and a context for
 * the adapter and toasts.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IFollowersActivity extends IBaseActivity {
    RecyclerView getRecycler();
    Context getContext();
}
