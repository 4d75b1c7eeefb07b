/*
 * Mediates between the comment screen and IDataManager. The three send methods pass their
 * arguments through to the data manager unchanged. setCommentList builds a new adapter and wires
 * it to the view's list, shows progress, and then loads comments asynchronously. On success the
 * callback fills the adapter; on failure it shows the error in a dialog, and in both cases it
 * cancels progress. scrollRecycler reads the same adapter field, so it needs setCommentList to
 * have run first.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Comment;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.Adapter.CommentAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class CommentPresenter<v extends ICommentActivity> extends BasePresenter<v> implements ICommentPresenter<v> {

    /**
     * Replaced on every setCommentList call, so scrollRecycler always works on the most recently
     * attached adapter.
     */
    CommentAdapter adapter;

    @Inject
    public CommentPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setComment(String challengeId, String postId, String message, long timeMilli) {
        getDataManager().setComment(challengeId, postId, message, timeMilli);
    }

    @Override
    public void setActionComment(String actionId, String message, long timeMilli) {
        getDataManager().setActionComment(actionId, message, timeMilli);
    }

    @Override
    public void setChallengeComment(String challengeId, String message, long timeMilli) {
        getDataManager().setChallengeComment(challengeId, message, timeMilli);
    }

    @Override
    public void setCommentList(String postId) {
        adapter = new CommentAdapter(getView().getContext());
        LinearLayoutManager commentlinearLayoutManager
                = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(commentlinearLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Progress is shown before the request starts, and both callbacks cancel it.
        getView().showProgress();
        getDataManager().getComments(postId, new IDataManager.OnDataLoaded<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> data) {
                adapter.setCommentsList(data);
                getView().cancelProgress();
            }

            @Override
            public void onFail(String error) {
                getView().showDialog(error);
                getView().cancelProgress();
            }
        });
    }

    @Override
    public void scrollRecycler() {
        // With 5 comments this scrolls to index 4. With none it does nothing, which avoids
        // scrolling to index -1.
        if (adapter.getItemCount() > 0)
            getView().getRecycler().smoothScrollToPosition(adapter.getItemCount() - 1);
    }

}
