/*
 * Presenter that connects the attached view's RecyclerView to a RequestAdapter and fills it from
 * the data manager's request feed. setupRecycler reads both the context and the recycler through
 * getView(), so it must run after Attach and after the view has found its RecyclerView.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.Adapter.RequestAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class RequestListPresneter<v extends IRequestListActivity> extends BasePresenter<v> implements IRequestListPresenter<v> {
    RequestAdapter adapter;
    @Inject
    public RequestListPresneter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setupRecycler() {
        // Each call builds a new adapter and sets it on the recycler, replacing any earlier one.
        adapter = new RequestAdapter(getView().getContext(),getDataManager());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(linearLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getRequests(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User user) {
                // Each onSuccess call delivers a single User, which is appended to the adapter as
                // one row.
                adapter.addItem(user);
            }

            @Override
            public void onFail(String e) {
                // A failure only shows its message as a short toast, using the SDK's application
                // context; rows added before it stay in the list.
                Toast.makeText(FacebookSdk.getApplicationContext(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
