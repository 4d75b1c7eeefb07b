/*
 * Fills the followings screen. setFollowingsList creates a new adapter and gives the view's
 * RecyclerView a vertical linear layout, default animations and that adapter. It then asks the
 * data manager for the accounts the current Firebase user follows. Each user delivered through
 * onSuccess becomes one appended row, and a failure is shown as a short toast. The view must be
 * attached and its RecyclerView found before the call, since every step reads it through
 * getView().
 */
package com.obvelin.tagit.UI.Profile.FollowingsActivity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.Adapter.FollowingsAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class FollowingsPresenter<v extends IFollowingsActivity> extends BasePresenter<v> implements IFollowingsPresenter<v> {

    FollowingsAdapter adapter;

    /**
     * Constructor with the IDataManager parameter
     *
     * @param dataManager - DataManager from the implements
     */
    @Inject
    public FollowingsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setFollowingsList() {
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        // Calling this again swaps in a new, empty adapter, so earlier rows are dropped before the
        // new load.
        adapter = new FollowingsAdapter(getView().getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // The user id is read from FirebaseAuth at call time, so the list belongs to whichever
        // account is signed in when the screen opens.
        getDataManager().getFollowings(auth.getUid(), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User user) {
                adapter.addChild(user);
            }

            // A failure leaves whatever rows were already added and shows its message.
            @Override
            public void onFail(String msg) {
                Toast.makeText(getView().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });


    }
}
