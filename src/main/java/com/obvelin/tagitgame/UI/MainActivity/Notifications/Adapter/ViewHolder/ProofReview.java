/*
 * Holder for one proof-review notification row, storing its views after a single lookup at
 * construction.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class ProofReview extends RecyclerView.ViewHolder {
    public ImageView profile_pic,new_notif ;
    public TextView meta_message;
    public CardView Card;

    /**
     * The same four ids are resolved as in the other notification holders, so this row layout
     * needs all of them. A missing id leaves that field null.
     */
    public ProofReview(View itemView) {
        super(itemView);
        profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
        new_notif = (ImageView) itemView.findViewById(R.id.new_notif);
        meta_message = (TextView) itemView.findViewById(R.id.meta_message);
        Card = (CardView)itemView.findViewById(R.id.card);
    }
}
