/*
 * Lists a challenge's participants in a RecyclerView, with rows appended one at a time through
 * addChild. Binding sets name and picture from the User, highlights the signed-in user's row, then
 * reads challenges/<challengeId> once to get the challenge owner and this user's participant
 * record. That record drives the date text, the status dot and arrow, and the click action. The
 * user id stored as the row's tag lets a read that returns after the row was recycled for someone
 * else be ignored. A click on a row with nonzero status opens ChallengeApprovalActivity, marked
 * ADMIN or OTHER.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.MyViewHolder> {

    List<User> users = new ArrayList<>();
    String challengeId;
    Context context;
    /**
     * Values sent as the "from" extra to ChallengeApprovalActivity.
     */
    public static final int ADMIN = 0;
    public static final int OTHER = 1;

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Points at the challenges node; onBindViewHolder reads the child named by challengeId.
     */
    private DatabaseReference challenge;

    public ParticipantAdapter(String challengeId, Context context) {
        this.challengeId = challengeId;
        this.context = context;
        challenge = firebaseDatabase.getReference("challenges");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_row, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        final User user = users.get(position);

        holder.fullname.setText(user.getFullName());

        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // getUid returns null when no one is signed in, and equals then gives false, so the row
        // keeps the normal background.
        if(user.getId().equals(FirebaseAuth.getInstance().getUid()))
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        else
            holder.itemView.setBackground(holder.background);

        // The tag marks which user this row currently shows, for the check in the read callback.
        holder.itemView.setTag(user.getId());

        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId)).toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot dataSnapshot) throws Exception {
                // The row was rebound to another user while the read was in flight, so this result
                // belongs to a different row.
                if (!user.getId().equals(holder.itemView.getTag()))
                    return;
                final Challenge challenge = dataSnapshot.getValue(Challenge.class);
                // The participant record sits under participants/<userId> inside the same
                // challenge snapshot.
                final Participant participant = dataSnapshot.child("participants").child(user.getId()).getValue(Participant.class);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 rows do nothing on click.
                        if(participant.getStatus() != 0) {
                            // ADMIN is chosen only when the signed-in user owns the challenge and
                            // the status is neither 2 nor 3 (for example 1); status 2 or 3, or a
                            // non-owner, gets OTHER.
                            if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid())
                                    && participant.getStatus() != 3
                                    && participant.getStatus() != 2) {
                                Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                intent.putExtra("from", ADMIN);
                                intent.putExtra("post", participant.getPostId());
                                intent.putExtra("challenge", challengeId);
                                // The user id is read from the list at the holder's current
                                // position at click time, not from the user captured when binding.
                                intent.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                intent.putExtra("from", OTHER);
                                intent.putExtra("post", participant.getPostId());
                                intent.putExtra("challenge", challengeId);
                                intent.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                context.startActivity(intent);
                            }
                        }
                    }

                });

                // The view held in location shows the participant's timestamp as formatted by
                // BaseUtils.getDate.
                holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
                // Status 0 hides dot and arrow; 1, 2 and 3 show them with a yellow, red or green
                // dot. Any other value leaves whatever the previous binding set.
                switch (participant.getStatus()){
                    case 0:
                        holder.state.setVisibility(View.GONE);
                        holder.arrow.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);
                        holder.state.setImageResource(R.drawable.ic_yellow_dot);
                        break;
                    case 2:
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);
                        holder.state.setImageResource(R.drawable.ic_red_dot);
                        break;
                    case 3:
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);
                        holder.state.setImageResource(R.drawable.ic_green_dot);
                        break;

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed read leaves the row with its name and picture only.
            }
        });




    }

    /**
     * Appends and announces a single insert at the new last index; with three users the new row
     * lands at index 3. Duplicates are not checked, so adding a user twice gives two rows.
     */
    public void addChild(User user){
        users.add(user);
        notifyItemInserted(users.size() - 1);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_pic, state, arrow;
        TextView fullname, location;
        /**
         * Captured from the inflated layout so onBindViewHolder can put back the default
         * background.
         */
        Drawable background;

        public MyViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            state = itemView.findViewById(R.id.state);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            arrow = itemView.findViewById(R.id.arrow);
            background = itemView.getBackground();
        }
    }
}
