/*
 * View contract that adds the comment list and a Context to the base view, so the presenter can
 * bind the list and build its adapter.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface ICommentActivity extends IBaseActivity {
    RecyclerView getRecycler();

    Context getContext();
}
