/*
 * Binds a challenge's participants to RecyclerView rows, showing each user's name and picture at
 * once and then filling in the date, a status dot and a click action from one single-value read of
 * the whole challenge node. The row's tag holds the bound User object, and the read's callback
 * drops its result if the tag has since changed, because recycled rows can be rebound before the
 * read returns. A click opens ChallengeApprovalActivity with "from", "post", "challenge" and
 * "user" extras, where "from" depends on whether the signed-in user owns the challenge and on the
 * participant's status.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Participant;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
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
     * The empty initial list is replaced by the constructor's argument, and the adapter holds that
     * same list, so getItemCount and binding see whatever the caller puts in it.
     */
    List<User> users = new ArrayList<>();

    Context context;
    String challengeId;

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Root "challenges" node; each bind reads the child keyed by challengeId.
     */
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public AllAdapter(Context context, String challengeId, List<User> users) {
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    @NonNull
    @Override
    public AllAdapter.OtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_row, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllAdapter.OtherViewHolder holder, int position) {

        final User user = users.get(position);

        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        // The tag is this exact User object, so the callback can check by reference that the row
        // still shows this user.
        holder.itemView.setTag(user);
        // Drops the listener left by the row's previous user, so the row does nothing on click
        // until this user's data arrives.
        holder.itemView.setOnClickListener(null);

        // The signed-in user's row is highlighted; every other row is set to the idle drawable
        // explicitly, so a recycled highlight does not linger.
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.idle_current_user));
        }


        // A one-time read rather than a live listener, so a later status change shows only when
        // the row is bound again.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId)).
                toObservable().
                subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // Any result whose row is now tagged with a different User object is stale
                        // and left unused.
                        if (holder.itemView.getTag() != user) {
                            return;
                        }

                        // The Challenge supplies the owner's id; the Participant is this user's
                        // own entry under "participants".
                        final Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        final Participant participant = dataSnapshot.child("participants").child(user.getId()).getValue(Participant.class);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At status 0 the listener is still set but does nothing, which
                                // fits the arrow being hidden for that status below.
                                if (participant.getStatus() != 0) {
                                    // Only the challenge owner can open the screen with "from"
                                    // ADMIN, and only when the status is neither 2 nor 3. Everyone
                                    // else, and the owner at status 2 or 3, opens it with "from"
                                    // OTHER.
                                    if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid())) {

                                        // Example: the owner clicking a participant at status 3
                                        // opens with OTHER, and at status 1 opens with ADMIN.
                                        if (participant.getStatus() == 3 || participant.getStatus() == 2) {
                                            Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                            intent.putExtra("from", ChallengeParticipants.OTHER);
                                            intent.putExtra("post", participant.getPostId());
                                            intent.putExtra("challenge", AllAdapter.this.challengeId);
                                            // The user id is taken from the user captured at
                                            // bind, the same user as the participant record.
                                            intent.putExtra("user", user.getId());
                                            AllAdapter.this.context.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                            intent.putExtra("from", ChallengeParticipants.ADMIN);
                                            intent.putExtra("post", participant.getPostId());
                                            intent.putExtra("challenge", AllAdapter.this.challengeId);
                                            intent.putExtra("user", user.getId());
                                            AllAdapter.this.context.startActivity(intent);
                                        }
                                    } else {

                                        Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                        intent.putExtra("from", ChallengeParticipants.OTHER);
                                        intent.putExtra("post", participant.getPostId());
                                        intent.putExtra("challenge", AllAdapter.this.challengeId);
                                        intent.putExtra("user", user.getId());
                                        AllAdapter.this.context.startActivity(intent);

                                    }
                                }
                            }
                        });

                        // The participant's timestamp, formatted by BaseUtils.getDate, goes in the
                        // text view named location.
                        holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
                        // Rows are recycled, so restore views that status 0 hides
                        holder.state.setVisibility(View.VISIBLE);
                        holder.arrow.setVisibility(View.VISIBLE);
                        // Status picks the dot: 1 yellow, 2 red, 3 green, and 0 hides both dot and
                        // arrow; any other value leaves whatever image the row last held.
                        switch (participant.getStatus()) {
                            case 0:
                                holder.state.setVisibility(View.GONE);
                                holder.arrow.setVisibility(View.GONE);
                                break;
                            case 1:
                                holder.state.setImageResource(R.drawable.ic_yellow_dot);
                                break;
                            case 2:
                                holder.state.setImageResource(R.drawable.ic_red_dot);
                                break;
                            case 3:
                                holder.state.setImageResource(R.drawable.ic_green_dot);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The row keeps its bound state when the read fails
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count comes from the held list, so after changing that list the caller has to notify
        // the adapter.
        return users.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree each time.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname;
        TextView location;
        ImageView state;
        ImageView arrow;

        public OtherViewHolder(View itemView) {
            super(itemView);

            profile_pic = itemView.findViewById(R.id.profile_pic);
            state = itemView.findViewById(R.id.state);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            arrow = itemView.findViewById(R.id.arrow);

        }
    }
}
