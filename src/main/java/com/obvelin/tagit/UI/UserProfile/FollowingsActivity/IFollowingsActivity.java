/*
 * What the followings presenter needs from its view: the RecyclerView to fill, and a Context for
 * the adapter and for error toasts.
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IFollowingsActivity extends IBaseActivity {

    RecyclerView getRecycler();

    Context getContext();

}
