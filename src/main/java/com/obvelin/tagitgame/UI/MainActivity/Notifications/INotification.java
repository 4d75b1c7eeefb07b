/*
 * Lets the presenter reach the notification screen's widgets and context without depending on the
 * fragment class, including the list, the friend-request card, and the two empty-state layouts.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

/**
 * Each getter returns a view the implementing fragment found after inflating its layout, so calls
 * only work after that setup.
 */
public interface INotification extends IBaseFragment{
    RecyclerView getRecycler();
    Context getContextForPresenter();
    CardView getRequestCard();
    ImageView getProfilePicImage();
    TextView getRequestCountTextView();
    RelativeLayout emptyState();
    RelativeLayout noRequestLayout();
}
