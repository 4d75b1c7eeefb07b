/*
 * Binds a list of UserChallengeRanking entries to rank_list_item rows in a RecyclerView, one row
 * per entry in list order. Each row shows a rank taken from its position, the points, name,
 * country and profile picture. The row whose uid matches the signed-in Firebase user gets a
 * highlighted background, and tapping that row opens ProfileActivity. Ranks only make sense when
 * the list arrives already sorted, which the ranking presenters do before they build the adapter.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list by reference, so the caller
     * and the adapter share one list.
     */
    List<UserChallengeRanking> rankingList = new ArrayList<>();
    /**
     * Used to load the highlight drawable and to start activities from row clicks.
     */
    Context context ;

    public RankingAdapter(Context context,List<UserChallengeRanking> rankingList) {

        this.context = context ;
        this.rankingList = rankingList;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rank_list_item, parent, false);

        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {

        final UserChallengeRanking ranking = rankingList.get(position);

        // Each ranking must carry a non-null uid. If no user is signed in, FirebaseAuth returns a
        // null uid, equals yields false, and no row is highlighted.
        if (ranking.getUid().equals(FirebaseAuth.getInstance().getUid())){
            holder.itemView.setBackground(ContextCompat.getDrawable(context,R.drawable.highlited_current_user));
        }else {
            // Holders are reused for other positions, so the background saved at creation must be
            // restored here. Without this, a row that once showed the current user keeps the
            // highlight at its new position.
            holder.itemView.setBackground(holder.defaultBackground);
        }

        // The rank comes from the adapter position, not from the model: position 0 shows "#1" and
        // position 9 shows "#10".
        holder.rank.setText(String.format("#%s", String.valueOf(position + 1)));

        holder.coins.setText(String.valueOf(ranking.getPoints()));

        holder.username.setText(ranking.getFullName());

        holder.location.setText(ranking.getCountry());

        // Picasso loads the image path asynchronously into the ImageView, using the Facebook SDK's
        // application context.
        Picasso.with(FacebookSdk.getApplicationContext()).load(ranking.getUserProfileImagePath()).into(holder.profile_pic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A click on the signed-in user's own row opens ProfileActivity.
                if (ranking.getUid().equals(FirebaseAuth.getInstance().getUid())){

                    Intent profileIntent = new Intent(context,ProfileActivity.class);

                    context.startActivity(profileIntent);

                }else {

                    Intent userProfileIntent = new Intent(context,UserProfileActivity.class);


                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return rankingList.size() ;
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder{

        TextView rank,username,coins,location ;

        ImageView profile_pic ;

        Drawable defaultBackground ;

        public RankingViewHolder(View itemView) {
            super(itemView);

            // Read before any bind changes the background, so it holds the layout's own background
            // for the reset in onBindViewHolder.
            defaultBackground = itemView.getBackground();

            rank = itemView.findViewById(R.id.rank);

            username = itemView.findViewById(R.id.username);

            location = itemView.findViewById(R.id.location);

            coins = itemView.findViewById(R.id.coins);

            profile_pic = itemView.findViewById(R.id.profile_pic);
        }

    }
}
