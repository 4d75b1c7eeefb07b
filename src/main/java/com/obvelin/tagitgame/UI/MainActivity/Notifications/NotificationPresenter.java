/*
 * Loads the notification screen's data through the data manager and pushes the results into the
 * attached view's widgets. setNotificationList builds the adapter, sets up the list, and appends
 * each notification as the data manager delivers it. setProfileImage decides whether the
 * friend-request card is shown and, when it is, loads the picture and triggers setRequestCount.
 * Every callback reaches the widgets through getView, so the view must be attached before any
 * method is called. Each onFail handler is empty, so a failed load leaves the widgets unchanged.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.NotificationAdapter;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NotificationPresenter <V extends INotification> extends BasePresenter<V> implements INotificationPresenter<V> {
    NotificationAdapter adapter ;


    @Inject
    public NotificationPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Each call replaces the adapter, so items added by an earlier call are no longer shown.
     */
    @Override
    public void setNotificationList() {
        adapter = new NotificationAdapter(getView().getContextForPresenter());
        LinearLayoutManager llm = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(llm);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        getDataManager().getNotifications(new IDataManager.OnDataLoaded<com.obvelin.tagitgame.Model.Notification>() {
            @Override
            public void onSuccess(com.obvelin.tagitgame.Model.Notification notification) {
                adapter.addItem(notification);
                // Scrolls to the top so the view stays at the start of the list, where position 0
                // is.
                getView().getRecycler().smoothScrollToPosition(0);
                if (adapter.getItemCount()>0){
                    getView().emptyState().setVisibility(View.GONE);
                }
            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void setSeenNotification() {
        getDataManager().setSeenNotifivation();
    }

    /**
     * Writes the count string as delivered, without formatting.
     */
    @Override
    public void setRequestCount() {
        getDataManager().getRequestNumber(new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String count) {
                getView().getRequestCountTextView().setText(count);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Public but not part of INotificationPresenter, so the fragment calls it through the concrete
     * presenter type.
     */
    public void setProfileImage(){
        getDataManager().getLastRequestUserImage(new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String img) {
                // Any value beginning with the prefix empty hides the card; any other value is
                // treated as an image source, and only in that branch is the count fetched and the
                // card shown.
                if (!img.startsWith("empty")) {
                    Picasso.with(FacebookSdk.getApplicationContext()).load(img).into(getView().getProfilePicImage());
                    setRequestCount();
                    getView().getRequestCard().setVisibility(View.VISIBLE);
                }else {
                    getView().getRequestCard().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
