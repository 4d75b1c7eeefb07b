/*
 * Holds the profile image, new-notification marker, message text and card view of a single
 * notification row, looked up once so that a RecyclerView adapter can rebind the row by reading
 * the public fields.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;

public class FinishChallengeViewHolder extends RecyclerView.ViewHolder  {
    public ImageView profile_pic,new_notif;
    public TextView meta_message;
    public CardView Card;
    public FinishChallengeViewHolder(View itemView) {
        super(itemView);
        // A missing id leaves the field null, and a view of another class makes the cast throw
        // ClassCastException.
        profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
        new_notif = (ImageView) itemView.findViewById(R.id.new_notif);
        meta_message = (TextView) itemView.findViewById(R.id.meta_message);
        Card = (CardView) itemView.findViewById(R.id.card);
    }
}
