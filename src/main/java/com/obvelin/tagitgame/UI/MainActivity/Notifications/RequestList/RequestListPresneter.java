/*
 * Wires the request list. It builds an adapter from the view's Context and the data manager, and
 * gives the view's RecyclerView a vertical linear layout, the default animator and that adapter.
 * It then requests the data and appends each loaded User. Load failures show a short toast. A view
 * must be attached before setupRecycler, because each step reads getView().
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.Adapter.RequestAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class RequestListPresneter<vs extends IRequestListActivity>
        extends BasePresenter<vs>
        implements IRequestListPresenter<vs> {
    /**
     * Kept in a field so that the asynchronous callbacks below can add to it.
     */
    RequestAdapter adapter;
    @Inject
    public RequestListPresneter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setupRecycler() {
        adapter = new RequestAdapter(getView().getContext(),getDataManager());
        // The layout manager takes the application context from the Facebook SDK, not the view's
        // Context.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Loading starts only after the adapter is set on the recycler. Each onSuccess call
        // carries one User, which is appended through addItem.
        getDataManager().getRequests(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User response) {
                adapter.addItem(response);
            }
            @Override
            public void onFail(String error) {
                // The error text from the data manager is shown as given.
                Toast.makeText(FacebookSdk.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
