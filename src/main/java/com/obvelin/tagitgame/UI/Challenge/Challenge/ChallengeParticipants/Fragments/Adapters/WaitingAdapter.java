/*
 * Shows one challenge's participants from a given User list with name, picture and, after loading,
 * a date and tap action. Each bind resets the date and listener, records boundUserId, then reads
 * the entire challenge node once so the owner id and this user's participant entry come from one
 * snapshot. Replies for holders already rebound to another user are ignored. A tap opens
 * ChallengeApprovalActivity in ADMIN mode for the challenge's owner and in OTHER mode for everyone
 * else, with no check on the participant's status.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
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

public class WaitingAdapter extends RecyclerView.Adapter<WaitingAdapter.WaitingViewHolder> {


    class WaitingViewHolder extends RecyclerView.ViewHolder {
        TextView fullname, location;
        ImageView profile_pic;
        /**
         * The layout's own background, captured at creation and used to undo the highlight when a
         * holder moves to a user who is not signed in.
         */
        Drawable defaultBackground;
        /**
         * Set on every bind and compared in the callback to tell whether the reply still belongs
         * to this row.
         */
        String boundUserId;

        public WaitingViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            defaultBackground = itemView.getBackground();

        }
    }

    /**
     * The constructor swaps this for the caller's list, so size and order come from that list.
     */
    List<User> users = new ArrayList<User>();
    Context context;
    String challengeId;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public WaitingAdapter(Context context, String challengeId, List<User> users) {
        super();
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    @Override
    public WaitingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_waiting_row, parent, false);
        return new WaitingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WaitingViewHolder holder, int position) {
        final User user = users.get(position);
        // Bind the data to the ViewHolder.
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);

        // The highlight background is set only for the signed-in user's row; other rows get the default.
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            holder.itemView.setBackground(holder.defaultBackground);
        }
        holder.boundUserId = user.getId();
        // Reset before the read so a recycled row shows no stale date or action until data
        // arrives, or at all if the read fails.
        holder.location.setText("");
        holder.itemView.setOnClickListener(null);

        //get challenge data
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // The whole challenge node is fetched because the tap decision needs the owner id;
                // a reply for a holder already rebound to another user returns here without
                // touching the row.
                if (!user.getId().equals(holder.boundUserId)) {
                    return;
                }
                // Challenge supplies the owner's id; the participant is taken from
                // participants/<userId> inside the same snapshot.
                final Challenge challenge = dataSnapshot.getValue(Challenge.class);
                final Participant participant = dataSnapshot.child("participants").child(user.getId()).getValue(Participant.class);
                //setting data to the holder
                holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compares the owner id read at bind with the uid signed in at tap time;
                        // e.g. the owner tapping any row gets ADMIN, anyone else gets OTHER.
                        if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent approve = new Intent(context, ChallengeApprovalActivity.class);
                            approve.putExtra("from", ChallengeParticipants.ADMIN);
                            approve.putExtra("post", participant.getPostId());
                            approve.putExtra("challenge", challengeId);
                            // The user id comes from the holder's adapter position when tapped,
                            // not from the user captured at bind.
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
                });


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
