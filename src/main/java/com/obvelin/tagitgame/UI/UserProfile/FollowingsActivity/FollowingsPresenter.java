/*
 * Drives the followings screen: setFollowingsList builds a FollowingsAdapter on the attached
 * view's context, installs it in the view's RecyclerView with a vertical linear layout, then asks
 * the data manager for the followings of the given id. Each user delivered to onSuccess is
 * appended to the adapter, so the list fills in as results come. onFail shows the message as a
 * short toast. A view must be attached before setFollowingsList, since getView() is used at once.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.Adapter.FollowingsAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowingsPresenter<v extends IFollowingsActivity> extends BasePresenter<v> implements IFollowingsPresenter<v> {

    /**
     * Reassigned on every setFollowingsList call; the callbacks write to whichever adapter the
     * field holds when they fire.
     */
    FollowingsAdapter adapter;

    @Inject
    public FollowingsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setFollowingsList(String id) {
        FirebaseAuth auth = FirebaseAuth.getInstance();


        adapter = new FollowingsAdapter(getView().getContext());
        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        // The adapter is installed before loading starts, so rows added by the callbacks appear
        // immediately.
        getView().getRecycler().setAdapter(adapter);

        // Each onSuccess call adds one row; an error message is shown on the view's context.
        getDataManager().getFollowings(id, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User object) {
                adapter.addChild(object);
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(getView().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
