/*
 * Shows ranking entries as leaderboard rows and numbers each row by its position, so the rank
 * shown follows the list's order when it is handed in. The signed-in user's row, found by
 * comparing uids with FirebaseAuth, gets a highlight background. Every other row gets back the
 * background its holder captured when it was created. Tapping a row opens the user's own profile
 * screen, or a profile screen given another user's uid. The constructor keeps the list it is given
 * as is and does not sort it.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.Adapter;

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

import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

    List<UserChallengeRanking> rankingList = new ArrayList<>();

    /**
     * Loads the highlight drawable and starts profile activities when a row is tapped, so it needs
     * to be a context that can start activities.
     */
    Context context;

    public RankingAdapter(Context context, List<UserChallengeRanking> rankingList) {

        this.context = context;
        this.rankingList = rankingList;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself, and the parent is
        // passed so the item layout's params apply.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false);
        return new RankingViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RankingViewHolder holder, int position) {

        final UserChallengeRanking ranking = rankingList.get(position);

        // Holders are reused across rows, so both branches set a background; without the else, a
        // reused highlighted holder would keep the highlight on another user's row.
        if (ranking.getUid().equals(FirebaseAuth.getInstance().getUid())) {

            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {

            holder.itemView.setBackground(holder.defaultBackground);
        }

        // Positions start at 0, so position 0 shows "#1" and position 9 shows "#10".
        holder.rank.setText(String.format("#%s", String.valueOf(position + 1)));
        holder.coins.setText(String.valueOf(ranking.getPoints()));
        holder.username.setText(ranking.getFullName());
        holder.location.setText(ranking.getCountry());
        Picasso.with(FacebookSdk.getApplicationContext()).load(ranking.getUserProfileImagePath()).into(holder.profile_pic);

        // Set again on every bind so that a tap acts on this position's entry and not on the entry
        // the recycled holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ranking.getUid().equals(FirebaseAuth.getInstance().getUid())) {

                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);

                } else {

                    context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("u_id", ranking.getUid()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {

        TextView rank, username, location, coins;
        ImageView profile_pic;
        Drawable defaultBackground;

        public RankingViewHolder(View itemView) {
            super(itemView);

            // Read before any bind changes it, so it holds the layout's own background to restore
            // on other users' rows.
            defaultBackground = itemView.getBackground();

            rank = itemView.findViewById(R.id.rank);
            username = itemView.findViewById(R.id.username);
            location = itemView.findViewById(R.id.location);
            coins = itemView.findViewById(R.id.coins);
            profile_pic = itemView.findViewById(R.id.profile_pic);
        }
    }
}
