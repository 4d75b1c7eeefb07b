/*
 * Keeps a growing list of challenges and shows each one as an explore card in a RecyclerView.
 * Callers feed it one challenge at a time through addChallengeItem, which appends the challenge
 * and reports a single insertion. Binding then fills the card's image, name and participant count.
 * It also makes a tap on the card start ChallengeActivity with that challenge's id.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByAdapter;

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

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.NearByViewHolder> {

    Context context;
    /**
     * Shared by getItemCount and onBindViewHolder; it starts empty, so nothing shows until items
     * are added, and a duplicate challenge becomes a second row.
     */
    List<Challenge> challenges = new ArrayList<>();
    public NearByAdapter(Context context) {
        this.context = context;
    }


    public void addChallengeItem(Challenge challenge) {

        challenges.add(challenge);
        // The new item always sits at the last index, so only that position is announced; after
        // the first add the index is 0.
        notifyItemInserted(challenges.size() - 1);

    }


    @Override
    public NearByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the card's layout params resolve, while false leaves attaching
        // the view to the RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_card, parent, false);
        return new NearByViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NearByViewHolder holder, int position) {

        final Challenge challenge = challenges.get(position);

        // For a null entry the holder keeps whatever the recycled view showed before, including
        // its old click listener.
        if(challenge != null) {

            if (challenge.getPathImg() != null && !challenge.getPathImg().isEmpty()) {
                // Only a non-null, non-empty path is handed to Picasso; anything else shows the
                // bundled drawable.
                Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
            } else {
                holder.header1.setImageResource(R.drawable.dog_wolking);
            }

            // The name gets a hash and a space in front, so a name of run shows as "# run".
            holder.challenge_name.setText(String.format("# %s", challenge.getName()));
            holder.participants.setText(String.valueOf(challenge.getParticipantCount()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped challenge's id goes in the "id" extra, and the adapter's own
                    // context starts the activity.
                    Intent intent = new Intent(context, ChallengeActivity.class);
                    intent.putExtra("id", challenge.getId());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class NearByViewHolder  extends RecyclerView.ViewHolder {


        ImageView header1;
        TextView challenge_name;
        TextView participants;
        public NearByViewHolder(View itemView) {
            super(itemView);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            participants = (TextView) itemView.findViewById(R.id.participants);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
        }
    }


}
