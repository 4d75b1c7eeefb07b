/*
 * What the followings presenter needs from its view: the RecyclerView to fill and a Context.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IFollowingsActivity extends IBaseActivity {

    RecyclerView getRecycler();
    Context getContext();
}
