/*
 * Builds and fills the followers list for a FollowersActivity. setFollowersList makes a new
 * adapter, wires it into the view's recycler, then asks the data manager for the followers of the
 * given uid and appends each user delivered. The view must be attached first, as every step goes
 * through getView().
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.UserProfile.FollowersActivity.Adapter.FollowersAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowersPresenter<V extends IFollowersActivity> extends BasePresenter<V> implements IFollowersPresenter<V> {

    FollowersAdapter adapter;

    @Inject
    public FollowersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setFollowersList(String uid) {

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        adapter = new FollowersAdapter(getView().getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Each user passed to onSuccess is appended in arrival order; a failure only shows its
        // message as a short toast, leaving whatever was already listed.
        getDataManager().getFollowers(uid, new IDataManager.OnDataLoaded<User>() {
               @Override
               public void onSuccess(User item) {
                   adapter.addChild(item);
               }
               @Override
               public void onFail(String message) {
                   Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
               }
           });
    }
}
