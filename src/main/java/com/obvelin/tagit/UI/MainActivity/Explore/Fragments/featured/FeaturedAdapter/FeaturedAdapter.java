package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Same card layout and binding as TrendingAdapter, filled by FeaturedPresenter.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {

    Context context;
    List<Challenge> challenges = new ArrayList<>();
    public FeaturedAdapter(Context context) {
        this.context = context;
    }


    public void addChallengeItem(Challenge challenge) {

        challenges.add(challenge);
        // Notifies only the appended position.
        notifyItemInserted(challenges.size() - 1);

    }

    @Override
    public FeaturedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_card, parent, false);
        return new FeaturedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeaturedViewHolder holder, int position) {

        final Challenge challenge = challenges.get(position);

        // Picasso rejects an empty path, so fall back to the default image
        if (challenge.getPathImg() != null && !challenge.getPathImg().isEmpty()) {
            Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        } else {
            holder.header1.setImageResource(R.drawable.dog_wolking);
        }
        // The name gets a "# " prefix, e.g. "run" shows as "# run".
        holder.challenge_name.setText(String.format("# %s", challenge.getName()));
        holder.participants.setText(String.valueOf(challenge.getParticipantCount()));

        // Replaced on every bind, so a recycled row opens the challenge currently bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", challenge.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class FeaturedViewHolder extends RecyclerView.ViewHolder {


        ImageView header1;
        TextView challenge_name;
        TextView participants;
        public FeaturedViewHolder(View itemView) {
            super(itemView);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            participants = (TextView) itemView.findViewById(R.id.participants);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
        }
    }
}
