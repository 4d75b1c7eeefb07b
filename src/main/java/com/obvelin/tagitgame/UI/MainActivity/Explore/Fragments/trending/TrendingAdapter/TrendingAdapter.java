/*
 * Holds trending challenges appended one by one through addChallengeItem, reporting each insert at
 * the end so the RecyclerView animates it in. Each row is an inflated explore_card whose image
 * Picasso loads straight from the challenge path. The row also shows the name prefixed by a hash
 * and the participant count as text. Tapping a row starts ChallengeActivity with the challenge id,
 * using the Context given to the constructor.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {

    /**
     * Context used to build and start the ChallengeActivity intent; layout inflation and image
     * loading use other contexts.
     */
    Context context;
    List<Challenge> challenges = new ArrayList<>();

    public TrendingAdapter(Context context) {
        this.context = context;
    }

    public void addChallengeItem(Challenge challenge) {
        challenges.add(challenge);
        // Index of the item just appended: with two items already present, the third add notifies
        // position 2.
        notifyItemInserted(challenges.size() - 1);
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_card, parent, false);
        return new TrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder holder, int position) {
        final Challenge challenge = challenges.get(position);

        // Picasso gets the Facebook SDK's application context rather than the adapter's context,
        // and loads the path into the row's header image.
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        holder.challenge_name.setText(String.format("# %s", challenge.getName()));
        holder.participants.setText(String.valueOf(challenge.getParticipantCount()));

        // A new listener is set on every bind because rows are recycled, so the captured challenge
        // is always the one the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ChallengeActivity.class);
                i.putExtra("id", challenge.getId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {

        ImageView header1;
        TextView participants;
        TextView challenge_name;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            participants = (TextView) itemView.findViewById(R.id.participants);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
        }
    }
}
