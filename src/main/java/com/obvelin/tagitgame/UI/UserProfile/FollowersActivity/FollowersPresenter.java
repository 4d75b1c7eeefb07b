/*
 * Fills the followers screen. setFollowersList builds an adapter and gives the view's RecyclerView
 * a vertical linear layout, the default animator and that adapter. It then asks the data manager
 * for the given user's followers. Each user reported through onSuccess is appended to the adapter,
 * and a failure message is shown as a short toast. A view must be attached before the call, since
 * every step goes through getView().
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.Adapter.FollowersAdapter;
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
    public void setFollowersList(String userId) {
        FirebaseAuth.getInstance();

        // A new adapter replaces any earlier one on the list, so calling this again starts from an
        // empty list.
        adapter = new FollowersAdapter(getView().getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getFollowers(userId, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User object) {
                adapter.addChild(object);
            }

            @Override
            public void onFail(String msgError) {
                Toast.makeText(getView().getContext(), msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
