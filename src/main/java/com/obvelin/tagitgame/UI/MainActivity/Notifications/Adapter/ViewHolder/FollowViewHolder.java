/*
 * Holds one follow notification row's picture, unread marker, message text and card, found once at
 * construction.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class FollowViewHolder extends RecyclerView.ViewHolder {
    public ImageView profile_pic,new_notif ;
    public TextView meta_message;
    public CardView Card;

    /**
     * Any id absent from the row layout leaves its field null. A view of another type than the
     * cast expects throws ClassCastException when the holder is built.
     */
    public FollowViewHolder(View itemView) {
        super(itemView);
         profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
         new_notif = (ImageView) itemView.findViewById(R.id.new_notif);
         meta_message = (TextView) itemView.findViewById(R.id.meta_message);
         Card = (CardView)itemView.findViewById(R.id.card);
    }
}
