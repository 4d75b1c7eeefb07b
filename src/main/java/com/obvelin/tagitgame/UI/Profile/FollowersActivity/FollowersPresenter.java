/*
 * Presenter that loads the signed-in user's followers into the view's list. It installs an empty
 * FollowersAdapter first, then asks the data manager for the followers of the current Firebase
 * user id. Each User delivered to the callback is appended with addChild, and a failure shows its
 * message as a toast.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.Adapter.FollowersAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowersPresenter<v extends IFollowersActivity> extends BasePresenter<v> implements IFollowersPresenter<v> {
    FollowersAdapter adapter;
    @Inject
    public FollowersPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setFollowersList() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // The adapter is attached before the request starts, so rows can be added as results come
        // in.
        adapter=new FollowersAdapter(getView().getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        getDataManager().getFollowers(mAuth.getUid(), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                // The callback carries a single User, so each success adds exactly one row to the
                // existing adapter.
                adapter.addChild(data);

            }

            @Override
            public void onFail(String message) {
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
