/*
 * Builds the followings list for the attached view. setFollowingsList creates a FollowingsAdapter
 * and installs it on the view's RecyclerView with a linear layout manager and the default
 * animator. It then asks the data manager for the followings of the given user id and adds each
 * delivered user to the adapter. Attach must have run first, because every step reads getView().
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.Adapter.FollowingsAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowingsPresenter<V extends IFollowingsActivity> extends BasePresenter<V> implements IFollowingsPresenter<V> {

    /**
     * Replaced on every setFollowingsList call, so calling it again swaps in an empty list and
     * loads again.
     */
    FollowingsAdapter adapter;

    @Inject
    public FollowingsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setFollowingsList(String u_id) {
        FirebaseAuth.getInstance();
        adapter = new FollowingsAdapter(getView().getContext());

        // A LinearLayoutManager built this way lays rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        // The adapter is set before loading starts, so users show up as they arrive.
        getView().getRecycler().setAdapter(adapter);

        // onSuccess runs once per followed user. A failure leaves the list as it is and shows its
        // message.
        getDataManager().getFollowings(u_id, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User model) {
                adapter.addChild(model);
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(getView().getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
