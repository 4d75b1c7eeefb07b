/*
 * Wires the search screen's RecyclerView to a new ChatSearchAdapter, streams users from the data
 * manager into it, and forwards search text to the adapter's filter. setUsersList must run before
 * filter, since adapter stays null until then.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.Adapter.ChatSearchAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class ChatSearchPresenter<V extends IChatSearchActivity> extends BasePresenter<V> implements IChatSearchPresenter<V> {

    ChatSearchAdapter adapter;

    @Inject
    public ChatSearchPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setUsersList() {
        // The view's context is the Activity itself, which the adapter casts when posting filter
        // results.
        adapter = new ChatSearchAdapter(getView().getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        getDataManager().getUsersToChatWith(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User ob) {
                // Each delivered user is appended and the list refreshed.
                adapter.addChild(ob);
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    @Override
    public void filter(String s) {
        adapter.filter(s);
    }
}
