/*
 * Carries the comment screen's work between the view and the data manager. The three write methods
 * hand the text and a millisecond timestamp straight to the data manager. setCommentList wires a
 * new adapter into the view's RecyclerView and loads comments into it, and scrollRecycler reads
 * that same adapter field, so it needs setCommentList to have run first.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Comment;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.Adapter.CommentAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class CommentPresenter<V extends ICommentActivity> extends BasePresenter<V> implements ICommentPresenter<V> {
    @Inject
    public CommentPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setComment(String challengeId, String postId, String comment, long timeZone) {
        getDataManager().setComment(challengeId, postId, comment, timeZone);
    }

    @Override
    public void setActionComment(String actionId, String comment, long timeZone) {
        getDataManager().setActionComment(actionId, comment, timeZone);
    }

    @Override
    public void setChallengeComment(String challengeId, String comment, long timeZone) {
        getDataManager().setChallengeComment(challengeId, comment, timeZone);
    }

    /**
     * Shared by setCommentList, which replaces it on every call, and scrollRecycler.
     */
    CommentAdapter adapter;

    @Override
    public void setCommentList(String postId) {
        adapter = new CommentAdapter(getView().getContext());
        LinearLayoutManager layout = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layout);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Progress is shown before the request and cancelled in both callbacks, so the spinner
        // ends on success or failure; a failure also shows the message in a dialog.
        getView().showProgress();
        getDataManager().getComments(postId, new IDataManager.OnDataLoaded<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> model) {
                adapter.setCommentsList(model);
                getView().cancelProgress();
            }

            @Override
            public void onFail(String message) {
                getView().showDialog(message);
                getView().cancelProgress();
            }
        });
    }

    @Override
    public void scrollRecycler() {
        // Scrolls to the last item: with 5 comments that is position 4; an empty list is skipped,
        // since position -1 does not exist.
        if (adapter.getItemCount() > 0) {
            getView().getRecycler().smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
