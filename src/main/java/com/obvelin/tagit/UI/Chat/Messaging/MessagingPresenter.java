/*
 * Builds outgoing messages and feeds incoming ones into a MessagingAdapter that it installs on the
 * view's list. sendMessage stamps the signed-in user as sender, the given id as receiver and the
 * current time, then hands the message to the data manager. loadMessages and addMessageListener
 * each install a new adapter with a vertical linear layout and the default animator, then append
 * every message the data manager delivers. The listener version also scrolls to the newest row and
 * shows failures as a toast. A view must be attached before either call, since both call getView
 * right away.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Message;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Chat.Messaging.Adapter.MessagingAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class MessagingPresenter<V extends IMessagingActivity> extends BasePresenter<V> implements IMessagingPresenter<V> {


    FirebaseAuth auth;
    MessagingAdapter adapter;

    @Inject
    public MessagingPresenter(IDataManager dataManager) {
        super(dataManager);
        // Read once at construction; sendMessage takes its current uid as the sender.
        auth = FirebaseAuth.getInstance();
    }

    @Override
    public void sendMessage(String userId, String text) {

        Message message = new Message();
        message.setFromId(auth.getUid());
        message.setToId(userId);
        // Device wall-clock time in milliseconds at the moment of sending.
        message.setTimestamp(System.currentTimeMillis());
        message.setText(text);
        getDataManager().sendMessage(userId,message);

    }

    @Override
    public void loadMessages(String userId) {

        // A new adapter on each call drops any rows an earlier call had shown.
        adapter = new MessagingAdapter(getView().getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getMessages(userId, new IDataManager.OnDataLoaded<Message>() {
            @Override
            public void onSuccess(Message model) {

                // Each onSuccess call carries one message and appends one row.
                adapter.addMessage(model);

            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    @Override
    public void addMessageListener(String userId) {

        adapter = new MessagingAdapter(getView().getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().addNewMessageListner(userId, new IDataManager.OnDataLoaded<Message>() {
            @Override
            public void onSuccess(Message model) {

                adapter.addMessage(model);
                // Scrolls to the new last index, for example 7 when the eighth message arrives.
                if(adapter.getItemCount() > 0) {
                    getView().getRecycler().smoothScrollToPosition(adapter.getItemCount() - 1);
                }

                }

            @Override
            public void onFail(String error) {
                // Errors reach the user here, while loadMessages leaves onFail empty.
                getView().showToast(error);
            }
        });

    }
}
