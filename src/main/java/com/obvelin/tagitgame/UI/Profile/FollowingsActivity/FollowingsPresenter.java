/*
 * Builds the followings list for the attached view. setFollowingsList creates an adapter, installs
 * it in the view's RecyclerView with a vertical linear layout and the default animator, and then
 * asks the data manager for the followings of the current Firebase user. Each success callback
 * appends one user to the adapter, and a failure shows its message as a short toast. A view must
 * already be attached, because every step reads getView().
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.Adapter.FollowingsAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowingsPresenter<v extends IFollowingsActivity> extends BasePresenter<v> implements IFollowingsPresenter<v> {
    /**
     * Set by setFollowingsList; the data callbacks append to whichever adapter this field holds
     * when they run.
     */
    FollowingsAdapter adapter;

    @Inject
    public FollowingsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setFollowingsList() {
        final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // A fresh adapter is made on every call, so calling again swaps in an empty list and
        // starts another load.
        adapter = new FollowingsAdapter(getView().getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        // The layout manager and animator are set before the adapter, so the list is ready to lay
        // out rows as users arrive.
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        getDataManager().getFollowings(firebaseAuth.getUid(), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User child) {
                // Each success delivers one user, which becomes one new row.
                adapter.addChild(child);
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(getView().getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
