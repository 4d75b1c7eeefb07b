/*
 * Lists the participants of one challenge, built up one User at a time through addUser instead of
 * from a list handed in. Each bind sets name, picture and background, clears the click listener,
 * then reads that participant's entry once; on arrival it sets the date and a tap action opening
 * ChallengeApprovalActivity in OTHER mode. Stale replies are detected through the holder's current
 * adapter position rather than a stored id.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Participant;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RejectedAdapter extends RecyclerView.Adapter<RejectedAdapter.RejectedViewHolder> {


    class RejectedViewHolder extends RecyclerView.ViewHolder {
        TextView fullname, location;
        ImageView profile_pic;


        public RejectedViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
        }
    }

    /**
     * Owned by the adapter: the constructor takes no list, so addUser is the way rows are added.
     */
    List<User> users = new ArrayList<User>();
    Context context;
    String challengeId;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public RejectedAdapter(Context context, String challengeId) {
        super();
        this.context = context;
        this.challengeId = challengeId;
    }

    /**
     * Appends and notifies only the new last index; e.g. with two users present, the third lands
     * at index 2 and notifyItemInserted(2) updates just that row. Duplicates are not checked, so a
     * user added twice shows twice.
     */
    public void addUser(User user) {
        users.add(user);
        notifyItemInserted(this.users.size() - 1);
    }

    @Override
    public RejectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_rejected_row, parent, false);
        return new RejectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RejectedViewHolder holder, int position) {
        final User user = users.get(position);
        // Bind the data to the ViewHolder.
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            // Rows of other users get no background at all rather than the layout's default.
            holder.itemView.setBackground(null);
        }

        // Removes any listener from an earlier bind so a recycled row is not clickable until its
        // own data has loaded.
        holder.itemView.setOnClickListener(null);
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId).child("participants").child(user.getId()))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // The holder's position at delivery time decides staleness: NO_POSITION means it
                // is no longer bound, and a different user id at that position means it was
                // rebound.
                int boundPosition = holder.getAdapterPosition();
                if (boundPosition == RecyclerView.NO_POSITION
                        || !users.get(boundPosition).getId().equals(user.getId())) {
                    return;
                }
                final Participant participant = dataSnapshot.getValue(Participant.class);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent details = new Intent(context, ChallengeApprovalActivity.class);
                        details.putExtra("from", ChallengeParticipants.OTHER);
                        details.putExtra("post", participant.getPostId());
                        details.putExtra("challenge", challengeId);
                        // Reads the user id from the holder's position at tap time, not from the
                        // captured user.
                        details.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                        context.startActivity(details);


                    }
                });
                // BaseUtils.getDate formats the timestamp for the location field; this holder has
                // no status dot or arrow to set.
                holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
