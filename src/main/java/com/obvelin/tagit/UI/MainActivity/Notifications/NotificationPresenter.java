/*
 * Fills the notifications screen from IDataManager callbacks through the attached view.
 * setNotificationList builds a new adapter and wires up the RecyclerView before asking for
 * notifications. setProfileImage decides whether the request card is shown; when it is, it loads
 * the image and then asks for the request count. Every callback reaches the views through
 * getView().
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.NotificationAdapter;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NotificationPresenter<V extends INotification> extends BasePresenter<V> implements INotificationPresenter<V> {
    NotificationAdapter adapter;

    @Inject
    public NotificationPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setNotificationList() {
        // A new adapter replaces any earlier one on each call, so items from a previous load are
        // not kept.
        adapter = new NotificationAdapter(getView().getContextForPresenter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Each onSuccess adds one notification, scrolls to position 0, and hides the empty-state
        // layout once the adapter holds at least one item. Nothing here shows that layout again.
        getDataManager().getNotifications(new IDataManager.OnDataLoaded<com.obvelin.tagit.Model.Notification>() {
            @Override
            public void onSuccess(com.obvelin.tagit.Model.Notification notification) {
                adapter.addItem(notification);
                getView().getRecycler().smoothScrollToPosition(0);
                if(adapter.getItemCount() > 0)
                    getView().emptyState().setVisibility(View.GONE);
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });

    }

    @Override
    public void setSeenNotification() {
        getDataManager().setSeenNotifivation();
    }

    @Override
    public void setRequestCount() {
        getDataManager().getRequestNumber(new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String s) {
                getView().getRequestCountTextView().setText(s);

            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    public void setProfileImage() {
        getDataManager().getLastRequestUserImage(new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String s) {
                // A value starting with "empty" hides the card. Any other value is given to
                // Picasso as the image to load, after which the request count is fetched and the
                // card is shown.
                if(!s.startsWith("empty")) {
                    Picasso.with(FacebookSdk.getApplicationContext()).load(s).into(getView().getProfilePicImage());
                    setRequestCount();
                    getView().getRequestCard().setVisibility(View.VISIBLE);
                }else{
                    getView().getRequestCard().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }
}
