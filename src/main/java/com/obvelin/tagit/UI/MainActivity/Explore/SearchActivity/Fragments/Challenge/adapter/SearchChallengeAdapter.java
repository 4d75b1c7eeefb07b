/*
 * Binds a list of Challenge objects to explore_card rows in a RecyclerView and opens
 * ChallengeActivity when a row is tapped. The constructor keeps the caller's list by reference, so
 * getItemCount, binding and the click handler all read that same list. Each bind loads the
 * challenge image with Picasso and fills in the name and participant count.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.adapter;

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

public class SearchChallengeAdapter extends RecyclerView.Adapter<SearchChallengeAdapter.SearchChallengeViewHolder> {

    /**
     * Used only to build and start the challenge Intent on a click; row views are inflated from
     * the parent's context instead.
     */
    Context context;
    /**
     * The default empty list is replaced by the constructor argument.
     */
    List<Challenge> challenges = new ArrayList<>();

    public SearchChallengeAdapter(Context context, List<Challenge> _challenge){
        this.context = context;
        this.challenges = _challenge;
    }

    @Override
    public SearchChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_card, parent, false);

        return new SearchChallengeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final SearchChallengeViewHolder holder, int position) {

        Challenge element = challenges.get(position);

        // Picasso loads the image asynchronously into the header view, using the application
        // context from FacebookSdk rather than the adapter's context.
        Picasso.with(FacebookSdk.getApplicationContext()).load(element.getPathImg()).into(holder.header1);
        // Puts a hash sign and a space before the name, so a challenge named "run" shows as "#
        // run".
        holder.challenge_name.setText(String.format("# %s", element.getName()));
        // Converted to a String because setText with a bare int would be read as a string resource
        // ID.
        holder.participants.setText(String.valueOf(element.getParticipantCount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent cActivity = new Intent(context, ChallengeActivity.class);
                // Reads the holder's position when the click happens rather than the bound
                // position, since rows can move after binding; the challenge ID is passed under
                // the key "id".
                cActivity.putExtra("id", challenges.get(holder.getAdapterPosition()).getId());
                context.startActivity(cActivity);

            }
        });

    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class SearchChallengeViewHolder extends RecyclerView.ViewHolder {

        ImageView header1;
        TextView participants, challenge_name;

        public SearchChallengeViewHolder(View itemView) {
            super(itemView);

            header1 = itemView.findViewById(R.id.header1);
            participants = itemView.findViewById(R.id.participants);
            challenge_name = itemView.findViewById(R.id.challenge_name);

        }
    }

}
