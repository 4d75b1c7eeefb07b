/*
 * Binds a list of Challenge objects to cards in a RecyclerView, inflated from explore_card. Each
 * card shows the challenge image, its name and its participant count. Tapping a card opens
 * ChallengeActivity with that challenge's id under the key "id". The adapter keeps the list it is
 * given and uses it for binding, for the item count and for clicks.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.adapter;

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

public class SearchChallengeAdapter extends RecyclerView.Adapter<SearchChallengeAdapter.SearchChallengeViewHolder>
{
    Context context;
    public SearchChallengeAdapter(Context context, List<Challenge> challenges) {
        this.context = context;
        this.challenges = challenges;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the list passed to the constructor.
     */
    List<Challenge> challenges = new ArrayList<>();

    @Override
    public SearchChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is passed
        // only so the card gets matching layout params.
        View v = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.explore_card, parent, false);
        // Return a new holder instance
        SearchChallengeAdapter.SearchChallengeViewHolder viewHolder = new SearchChallengeAdapter.SearchChallengeViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchChallengeViewHolder holder, int position)
    {
        Challenge challenge = challenges.get(position);

        // Picasso loads the image asynchronously, using the Facebook SDK's application context,
        // and sets it on header1 when it is ready.
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg())
                .into(holder.header1);

        // A challenge named "summer" is shown as "# summer".
        holder.challenge_name.setText("# " + challenge.getName());

        holder.participants.setText(String.valueOf(challenge.getParticipantCount()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(context, ChallengeActivity.class);
                // The position is read when the card is tapped, not the bind-time position, so the
                // id matches the item currently in that place.
                i.putExtra("id",challenges.get(holder.getAdapterPosition()).getId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class SearchChallengeViewHolder extends RecyclerView.ViewHolder {

        ImageView header1;
        TextView participants,challenge_name;

        public SearchChallengeViewHolder(View itemView) {
            super(itemView);
            header1 = itemView.findViewById(R.id.header1);
            participants = itemView.findViewById(R.id.participants);
            challenge_name = itemView.findViewById(R.id.challenge_name);

        }
    }
}
