/*
 * Fragment for the notifications screen. It inflates its layout, gets its presenter by injection,
 * attaches itself, and exposes its views through INotification so the presenter can fill the list
 * and the request card. Lifecycle events drive the presenter: onPause marks notifications as seen,
 * while onResume and showing a hidden fragment refresh the request card. Scrolling the list
 * publishes scroll events on RxBus, and tapping the request card opens RequestListActivity.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxBus;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListActivity;

import javax.inject.Inject;

public class Notification extends BaseFragment implements INotification, View.OnClickListener {
    /**
     * Filled by getFragmentComponent().Inject(this) in onCreateView, and null before that call.
     */
    @Inject
    NotificationPresenter<INotification> mPresneter;
    RecyclerView recycler;
    RelativeLayout notification_empty_state,empty_state_request;
    View rootView;
    ImageView profile_pic;
    CardView request_card;
    TextView requestCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.notification_screen, container, false);
        // Injection must come before Attach, or mPresneter is still null.
        getFragmentComponent().Inject(this);
        mPresneter.Attach(this);
        // Initialize must run before the scroll listener and before the list setup. Both use
        // recycler, which stays null until then, and the presenter reads it through getRecycler.
        Initialize();
        handleRecyclerScroll();
        mPresneter.setNotificationList();

        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        request_card = (CardView) rootView.findViewById(R.id.request_card);
        request_card.setOnClickListener(this);
        empty_state_request = (RelativeLayout) rootView.findViewById(R.id.empty_state_request);
        notification_empty_state = (RelativeLayout) rootView.findViewById(R.id.notification_empty_state);
        profile_pic = (ImageView) rootView.findViewById(R.id.profile_pic);
        requestCount = (TextView) rootView.findViewById(R.id.requestCount);

    }

    private void handleRecyclerScroll() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a positive dy counts as scrolling up. For example, dy = 12 publishes
                // RecyclerScrollUpEvent, while dy = 0 and dy = -12 both publish
                // RecyclerScrollDownEvent, so a zero-distance callback also sends a down event.
                if (dy > 0) {
                    RxBus.publish(new RxEvents.RecyclerScrollUpEvent());
                } else {
                    RxBus.publish(new RxEvents.RecyclerScrollDownEvent());
                }
            }
        });
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContextForPresenter() {
        // getContext() is null while the fragment is not attached to an activity.
        return getContext();
    }

    @Override
    public ImageView getProfilePicImage() {
        return profile_pic;
    }

    @Override
    public CardView getRequestCard() {
        return request_card;
    }

    @Override
    public TextView getRequestCountTextView() {
        return requestCount;
    }

    @Override
    public RelativeLayout emptyState() {
        return notification_empty_state;
    }

    @Override
    public RelativeLayout noRequestLayout() {
        return empty_state_request;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so each time the screen is left the notifications are reported as
        // seen through the presenter.
        mPresneter.setSeenNotification();
    }

    /**
     * A hide and show keeps the fragment resumed, so onResume does not fire again. This refreshes
     * the request card when the fragment becomes visible once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //set profile image
            mPresneter.setProfileImage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //set profile image
        mPresneter.setProfileImage();
    }

    @Override
    public void onClick(View v) {
        // The request card is the only view given this fragment as its click listener, set in
        // Initialize.
        switch (v.getId()){
            case R.id.request_card:
                Intent intent = new Intent(getContext(), RequestListActivity.class);
                getContext().startActivity(intent);
        }
    }
}
