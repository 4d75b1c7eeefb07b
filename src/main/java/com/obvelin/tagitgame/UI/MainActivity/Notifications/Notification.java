/*
 * Shows the notification screen as a fragment and passes all loading work to an injected presenter
 * that reads and writes views through the INotification getters. On creation it inflates the
 * layout, injects and attaches the presenter, finds its views, hooks list scrolling, and then asks
 * for the list. Lifecycle callbacks keep the request card current, and pausing marks notifications
 * as seen. Scrolling the list publishes an RxBus event for each scroll callback, and tapping the
 * request card opens the request list screen.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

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

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxBus;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListActivity;

import javax.inject.Inject;

/**
 * Acts both as the view for the presenter and as the click listener for the request card.
 */
public class Notification extends BaseFragment implements INotification ,View.OnClickListener{
    View rootView ;
    @Inject NotificationPresenter<INotification> mPresneter ;
    RecyclerView recycler ;
    CardView request_card ;
    ImageView profile_pic ;
    TextView requestCount ;
    RelativeLayout notification_empty_state ;
    RelativeLayout empty_state_request ;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation must come first because Initialize finds every widget on rootView.
        rootView = inflater.inflate(R.layout.notification_screen, container, false);
        // Injection fills mPresneter, so it has to run before Attach, or the next call would hit a
        // null field.
        getFragmentComponent().Inject(this);
        // Attaching before Initialize is fine because the presenter only reads the views later, in
        // setNotificationList, which runs after they are found.
        mPresneter.Attach(this);
        Initialize();
        // Needs recycler, so it must follow Initialize.
        handleRecyclerScroll();
        mPresneter.setNotificationList();
        return rootView ;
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
                if (dy > 0) {
                    RxBus.publish(new RxEvents.RecyclerScrollUpEvent());
                }
                else {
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

    /**
     * Each time the fragment pauses, the presenter asks the data manager to mark notifications as
     * seen.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresneter.setSeenNotification();
    }


    /**
     * Fires when a fragment transaction shows or hides this fragment; onResume does not run in
     * that case, so showing it again refreshes the request card here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            mPresneter.setProfileImage();
        }
    }


    /**
     * Refreshes the request card each time the fragment resumes, which also updates the request
     * count when there are requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresneter.setProfileImage();
    }

    @Override
    public void onClick(View v) {
        // Only the request card is registered with this listener, so other ids fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.request_card:
                Intent intent = new Intent(getContext(), RequestListActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
