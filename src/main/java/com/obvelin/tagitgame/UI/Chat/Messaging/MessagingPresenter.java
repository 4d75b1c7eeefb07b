/*
 * Connects the chat screen to the data layer. Sending builds a Message stamped with the signed-in
 * user id, the recipient id and the current time, and hands it to the data manager. Loading and
 * listening each build a fresh adapter, attach it to the view's RecyclerView with a vertical
 * linear layout, and subscribe to the data manager. Each delivered message is then appended to the
 * adapter. Both need a view attached first, because they call getView at once.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Message;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Chat.Messaging.Adapter.MessagingAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class MessagingPresenter<V extends IMessagingActivity> extends BasePresenter<V> implements IMessagingPresenter<V> {

    /**
     * Replaced on each loadMessages or addMessageListener call. Callbacks always append to
     * whichever adapter was set most recently.
     */
    MessagingAdapter adapter;
    FirebaseAuth auth = FirebaseAuth.getInstance();

    @Inject
    public MessagingPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void sendMessage(String uid, String text) {
        Message message = new Message();
        message.setFromId(auth.getUid());
        message.setToId(uid);
        // Wall-clock milliseconds since the epoch, taken on the sending device.
        message.setTimestamp(System.currentTimeMillis());
        message.setText(text);
        // The recipient uid is passed separately from the message, which also carries it as toId.
        getDataManager().sendMessage(uid, message);

    }

    @Override
    public void loadMessages(String userId) {
        adapter = new MessagingAdapter(getView().getContext());
        // The layout manager is built with the application context from FacebookSdk, while the
        // adapter uses the view's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(linearLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        getDataManager().getMessages(userId, new IDataManager.OnDataLoaded<Message>() {
            @Override
            public void onSuccess(Message message) {
                // Delivery failures here are ignored, so the list just stays as it is.
                adapter.addMessage(message);
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    @Override
    public void addMessageListener(String userId) {
        adapter = new MessagingAdapter(getView().getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(linearLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Unlike loadMessages, each message delivered here also scrolls the list to the newest
        // row.
        getDataManager().addNewMessageListner(userId, new IDataManager.OnDataLoaded<Message>() {
            @Override
            public void onSuccess(Message message) {
                adapter.addMessage(message);
                if (adapter.getItemCount() > 0) {
                    // The adapter has just grown by one, so the last index points at the message
                    // just added. For example, after the fourth message it scrolls to position 3.
                    getView().getRecycler().smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onFail(String error) {
                // Shows the data layer's error text to the user as a short toast.
                Toast.makeText(getView().getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
