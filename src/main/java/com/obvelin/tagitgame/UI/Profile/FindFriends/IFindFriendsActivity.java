/*
 * View contract the find-friends presenter uses to reach the result list, the loading indicator,
 * and a context for adapters and toasts.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IFindFriendsActivity extends IBaseActivity{
    RecyclerView getRecycler();
    Context getContext();
    ProgressBar progressBar();

}
