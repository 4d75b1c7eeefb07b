/*
 * Presenter for the chat list. It builds a ChatAdapter on the view's context and wires it into the
 * view's RecyclerView with a vertical linear layout and the default item animator. It then asks
 * the data manager for users with a last message and adds each one as it is delivered. A view must
 * be attached before setMessagePreviewList is called, since every step goes through getView.
 */
package com.obvelin.tagitgame.UI.Chat;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Chat.Adapter.ChatAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class ChatPresenter<V extends IChatActivity> extends BasePresenter<V> implements IChatPresenter<V> {

    /**
     * Replaced on each call to setMessagePreviewList, and the new one is set on the recycler at
     * the same time.
     */
    ChatAdapter adapter;
    @Inject
    public ChatPresenter(IDataManager dataManager) {
        super(dataManager);
    }




    @Override
    public void setMessagePreviewList() {
        adapter= new ChatAdapter(getView().getContext(), getDataManager());
        LinearLayoutManager mLayoutManager= new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Each onSuccess appends a single user, so the list grows one row per delivered user.
        getDataManager().getLastMessageWithUsers(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                adapter.AddchatAdapter(data);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }






}
