/*
 * Fills the followers screen. setFollowersList first puts an empty adapter on the view's list. It
 * then asks the data manager for the signed-in user's followers and adds each follower that
 * onSuccess delivers to that adapter. The view must be attached before the call.
 */
package com.obvelin.tagit.UI.Profile.FollowersActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.FollowersActivity.Adapter.FollowersAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowersPresenter<v extends IFollowersActivity> extends BasePresenter<v> implements IFollowersPresenter<v> {
    FollowersAdapter adapter;

    @Inject
    public FollowersPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void setFollowersList() {
        final FirebaseAuth auth = FirebaseAuth.getInstance();

        // The adapter is installed before the request, so followers that arrive later already have
        // a list to go into.
        adapter = new FollowersAdapter(getView().getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getFollowers(auth.getUid(), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User userFollower) {
                // Each success callback carries a single follower, so the list grows one entry at
                // a time.
                adapter.addChild(userFollower);
            }

            @Override
            public void onFail(String error) {
                // Failures show the error text but leave any followers already added in place.
                Toast.makeText(getView().getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
