/*
 * Lists what the notifications screen hands its presenter: the list, the empty-state and
 * no-request layouts, the request card with its count and image, and a Context. The presenter can
 * then set views without knowing the fragment.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface INotification extends IBaseFragment {

    RecyclerView getRecycler();
    RelativeLayout emptyState();
    Context getContextForPresenter();
    ImageView getProfilePicImage();
    CardView getRequestCard();
    TextView getRequestCountTextView();
    RelativeLayout noRequestLayout();

}
