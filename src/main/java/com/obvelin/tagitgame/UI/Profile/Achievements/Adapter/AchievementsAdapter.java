/*
 * Fills a list with a fixed four rows inflated from the achievement item layout. Binding only
 * hides the divider on the last row, so the badge, name and description keep whatever the layout
 * gives them.
 */
package com.obvelin.tagitgame.UI.Profile.Achievements.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.AchievementsViewHolder> {

    @Override
    public AchievementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.achieviement_item, parent, false);
        return new AchievementsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AchievementsViewHolder holder, int position) {
        // Position 3 is the last index because getItemCount returns 4. Changing that count means
        // changing this index too, or the divider stays under the wrong row.
        if (position == 3) // it's 4th item
            holder.divider.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Holds the views found once per inflated row, so binding doesn't search the view tree again.
     */
    public class AchievementsViewHolder extends RecyclerView.ViewHolder{
        ImageView badge;
        View divider;
        TextView badge_name,achievement_description;
        public AchievementsViewHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.badge);
            badge_name = itemView.findViewById(R.id.badge_name);
            achievement_description = itemView.findViewById(R.id.achievement_description);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
