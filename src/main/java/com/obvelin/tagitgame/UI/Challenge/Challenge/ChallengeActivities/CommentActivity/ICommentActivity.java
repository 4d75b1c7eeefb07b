/*
 * Gives the presenter the comment list to configure and a context for building its adapter.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface ICommentActivity extends IBaseActivity {
    RecyclerView getRecycler();
    Context getContext();
}
