/*
 * The view side of the followings screen: the RecyclerView to fill and a Context for the adapter
 * and toasts.
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IFollowingsActivity extends IBaseActivity {

    RecyclerView getRecycler();
    Context getContext();
}
