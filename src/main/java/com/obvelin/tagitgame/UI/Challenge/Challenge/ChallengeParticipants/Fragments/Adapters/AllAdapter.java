/*
 * Shows every participant of one challenge as a row with name, profile picture and, once loaded, a
 * date and a coloured status dot. Each bind fills the synchronous parts from the User list, then
 * starts a one-shot read of the whole challenge node and fills the rest when it arrives. The
 * holder's boundUserId ties that late result to its row, so a reply for a user whose holder has
 * since been rebound is dropped. Tapping a row opens ChallengeApprovalActivity in admin or viewer
 * mode, depending on the participant's status and on whether the signed-in user owns the
 * challenge.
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

import com.obvelin.tagitgame.Model.Challenge;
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

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.OtherViewHolder> {


    /**
     * Looks up the row's views once per inflated layout so binds avoid repeated searches; state
     * and arrow are shown or hidden by the status switch.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView fullname, location;
        ImageView profile_pic;
        ImageView state;
        ImageView arrow;
        /**
         * Id of the user this holder was last bound to; the async callback compares it with its
         * captured user to ignore replies meant for an earlier bind.
         */
        String boundUserId;

        public OtherViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            state = itemView.findViewById(R.id.state);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }

    /**
     * The constructor replaces this with the caller's list, so the adapter shows that list object
     * itself and its size drives getItemCount.
     */
    List<User> users = new ArrayList<User>();
    Context context;
    String challengeId;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Root of all challenges; each bind reads the child named by challengeId.
     */
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public AllAdapter(Context context, String challengeId, List<User> users) {
        super();
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    @Override
    public OtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_row, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherViewHolder holder, int position) {
        final User user = users.get(position);
        // Bind the data to the ViewHolder.
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);

        // Compares the row's user id with the signed-in uid; when nobody is signed in getUid
        // returns null, equals is false, and the idle background is used.
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.idle_current_user));
        }
        //get challenge data
        holder.boundUserId = user.getId();
        // observeSingleValueEvent delivers one snapshot and completes, so rows do not follow later
        // database changes; each bind, including rebinds while scrolling, issues a fresh read.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // A recycled holder may already show another user by the time this arrives;
                // returning keeps the newer bind's values intact.
                if (!user.getId().equals(holder.boundUserId)) {
                    return;
                }
                final Challenge challenge = dataSnapshot.getValue(Challenge.class);
                // The participant entry comes from participants/<userId> inside the same snapshot,
                // so challenge and participant reflect one moment.
                final Participant participant = dataSnapshot.child("participants").child(user.getId()).getValue(Participant.class);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // With status 0 the listener is installed but does nothing, so the row is
                        // inert.
                        if (participant.getStatus() != 0) {
                            // Admin mode needs both ownership and a status other than 2 or 3; e.g.
                            // the owner tapping a status 1 row gets ADMIN, the owner tapping a
                            // status 3 row gets OTHER, and a non-owner always gets OTHER.
                            if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid()) && participant.getStatus() != 3 && participant.getStatus() != 2) {
                                Intent approve = new Intent(context, ChallengeApprovalActivity.class);
                                approve.putExtra("from", ChallengeParticipants.ADMIN);
                                approve.putExtra("post", participant.getPostId());
                                approve.putExtra("challenge", challengeId);
                                // The user id is read from the holder's adapter position at tap
                                // time rather than from the user captured at bind.
                                approve.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                context.startActivity(approve);
                            } else {
                                Intent details = new Intent(context, ChallengeApprovalActivity.class);
                                details.putExtra("from", ChallengeParticipants.OTHER);
                                details.putExtra("post", participant.getPostId());
                                details.putExtra("challenge", challengeId);
                                details.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                context.startActivity(details);
                            }
                        }
                    }
                });
                //setting data to the holder
                holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
                // Status 0 hides both dot and arrow; 1, 2 and 3 pick yellow, red and green dots
                // and show both; any other value leaves image and visibility as the previous bind
                // left them.
                switch (participant.getStatus()) {
                    case 0:
                        holder.state.setVisibility(View.GONE);
                        holder.arrow.setVisibility(View.GONE);
                        break;
                    case 1:

                        holder.state.setImageResource(R.drawable.ic_yellow_dot);
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        holder.state.setImageResource(R.drawable.ic_red_dot);
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);

                        break;
                    case 3:
                        holder.state.setImageResource(R.drawable.ic_green_dot);
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);
                        break;

                }
            }
        }, new Consumer<Throwable>() {
            // The row keeps its already bound values when the read fails.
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
