/*
 * Builds the chat overview list for an attached IChatActivity view. setMessagePreviewList creates
 * the adapter, gives the view's list a vertical layout and an animator, and then asks the data
 * manager for users, appending each result as it arrives. It assumes a view is already attached
 * when it is called.
 */
package com.obvelin.tagit.UI.Chat;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Chat.Adapter.ChatAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class ChatPresenter<V extends IChatActivity>  extends BasePresenter<V> implements IChatPresenter<V> {
    ChatAdapter adapter;
    @Inject
    public ChatPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setMessagePreviewList() {
        // Each call builds a new adapter and replaces the previous one on the list.
        adapter = new ChatAdapter(this.getView().getContext(), getDataManager());
        // The layout manager is built from the Facebook SDK application context, while the adapter
        // receives the view's own context, which it uses to start the messaging screen.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        this.getView().getRecycler().setLayoutManager(mLayoutManager);
        this.getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        this.getView().getRecycler().setAdapter(adapter);

        // Each loaded user is appended as a separate row. A user with no conversations gets the
        // empty state.
        getDataManager().getLastMessageWithUsers(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User user) {
                adapter.AddchatAdapter(user);
            }

            @Override
            public void onFail(String message) {
                getView().getEmptyStateLayout().setVisibility(View.VISIBLE);
            }
        });
    }

}
