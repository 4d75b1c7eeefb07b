/*
 * Fills a RecyclerView with a fixed four achievement rows, all inflated from one item layout. No
 * data is bound to the badge or text views, so each row shows what the layout holds, and only the
 * last row loses its divider.
 */
package com.obvelin.tagit.UI.Profile.Achievements.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.AchievementsViewHolder> {

    public AchievementsAdapter() {

    }

    @Override
    public AchievementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achieviement_item, parent, false);

        return new AchievementsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AchievementsViewHolder holder, int position) {
        // Position 3 is the last of the four rows reported by getItemCount, so only that row's
        // divider is hidden.
        if(position==3) {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and the constructor takes no data, so changing the number of rows
        // means changing this value and the position check in onBindViewHolder together.
        return 4;
    }

    public class AchievementsViewHolder extends RecyclerView.ViewHolder {

        ImageView badge;
        TextView badge_name, achievement_description;
        View divider;

        public AchievementsViewHolder(View itemView) {
            super(itemView);

            badge = itemView.findViewById(R.id.badge);
            badge_name = itemView.findViewById(R.id.badge_name);
            achievement_description = itemView.findViewById(R.id.achievement_description);

            divider = itemView.findViewById(R.id.divider);
        }
    }
}
