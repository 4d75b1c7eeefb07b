/*
 * Caches references to the profile image, unread marker, message text and card of one notification
 * row, so that a RecyclerView adapter binding data reads them directly instead of repeating
 * findViewById.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;

public class InviteViewHolder extends RecyclerView.ViewHolder {

    public ImageView profile_pic,new_notif;
    public TextView meta_message;
    public CardView Card;
    public InviteViewHolder(View itemView) {
        super(itemView);
        // The itemView must carry all four ids; an absent one leaves its field null, and a
        // mismatched view type fails the cast.
        profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
        new_notif = (ImageView) itemView.findViewById(R.id.new_notif);
        meta_message = (TextView) itemView.findViewById(R.id.meta_message);
        Card = (CardView) itemView.findViewById(R.id.card);
    }

}
