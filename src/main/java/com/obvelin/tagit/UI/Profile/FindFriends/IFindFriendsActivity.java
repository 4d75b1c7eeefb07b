/*
 * View contract the find-friends presenter uses to reach the activity's result list, loading
 * spinner and context.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IFindFriendsActivity extends IBaseActivity {
    RecyclerView getRecycler();

    ProgressBar progressBar();

    Context getContext();
}
