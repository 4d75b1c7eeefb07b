/*
 * Feeds challenge cards into a RecyclerView one item at a time. Callers append each Challenge
 * through addChallengeItem, which reports an insert at the end of the list. The list then inflates
 * an explore_card row per item and binds it. Binding loads the challenge image with Picasso or
 * falls back to a bundled drawable, shows the name with a leading hash and the participant count,
 * and wires a tap to open ChallengeActivity with the challenge id. The stored Context is used only
 * to build and start that intent.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByAdapter;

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

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.NearByViewHolder> {

    Context context;
    /**
     * Backing list in display order; every position passed to a notification or a bind indexes
     * into it.
     */
    List<Challenge> challenges = new ArrayList<>();

    public NearByAdapter(Context context) {
        this.context = context;
    }

    public void addChallengeItem(Challenge challenge){
        challenges.add(challenge);
        // The new item is always last, so its index is size minus one; for example, the third add
        // notifies position 2.
        notifyItemInserted(challenges.size()-1);
    }

    @Override
    public NearByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_card, parent, false);
        return new NearByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearByViewHolder holder, int position) {
        final Challenge challenge = challenges.get(position);

        // A null entry is skipped entirely, so the recycled row keeps the views and click listener
        // it was last bound with.
        if (challenge != null) {
            // A null or empty path shows the bundled drawable instead of asking Picasso to load
            // anything.
            if (challenge.getPathImg() != null &&!challenge.getPathImg().isEmpty())
                Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
            else
                holder.header1.setImageResource(R.drawable.dog_wolking);

            holder.challenge_name.setText(String.format("# %s", challenge.getName()));
            holder.participants.setText(String.valueOf(challenge.getParticipantCount()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ChallengeActivity.class);
                    i.putExtra("id", challenge.getId());
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class NearByViewHolder extends RecyclerView.ViewHolder {

        ImageView header1;
        TextView participants;
        TextView challenge_name;

        public NearByViewHolder(View itemView) {
            super(itemView);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            participants = (TextView) itemView.findViewById(R.id.participants);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
        }
    }
}
