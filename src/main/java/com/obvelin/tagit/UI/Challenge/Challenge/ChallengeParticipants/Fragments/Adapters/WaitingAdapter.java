/*
 * Binds participants awaiting review to RecyclerView rows. The name, picture and background are
 * set at once; then one single-value read of the whole challenge node supplies both the owner's id
 * and this user's participant entry, fills in the date and sets the click action. The holder keeps
 * the bound user id in a field, and the callback drops results whose user no longer matches it. A
 * click opens ChallengeApprovalActivity with a "from" value chosen by whether the signed-in user
 * owns the challenge.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters;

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

public class WaitingAdapter extends RecyclerView.Adapter<WaitingAdapter.WaitingViewHolder> {


    /**
     * Replaced by the list given to the constructor; count and binding read that list directly.
     */
    List<User> users = new ArrayList<>();

    Context context;
    String challengeId;

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Root "challenges" node; each bind reads the child for this challenge.
     */
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public WaitingAdapter(Context context, String challengeId, List<User> users) {
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    @NonNull
    @Override
    public WaitingAdapter.WaitingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_waiting_row, parent, false);
        return new WaitingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WaitingAdapter.WaitingViewHolder holder, int position) {

        final User user = users.get(position);

        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // The signed-in user's row is highlighted; others get back the layout's original
        // background so a recycled highlight does not stay.
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));

        } else {
            holder.itemView.setBackground(holder.defaultBackground);
        }
        // Set before the read starts. Example: a holder bound to user A and rebound to B before
        // A's read returns has boundUserId B, so A's callback returns without touching the row.
        holder.boundUserId = user.getId();

        // Reads the whole challenge rather than one participant node, because the click needs the
        // owner's id.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId)).
                toObservable().
                subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (!user.getId().equals(holder.boundUserId)) {
                            return;
                        }

                        // The Challenge gives the owner's id; the Participant is this user's entry
                        // under "participants".
                        final Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        final Participant participant = dataSnapshot.child("participants").child(user.getId()).getValue(Participant.class);

                        // The formatted timestamp is shown in the location text view.
                        holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The challenge owner opens the approval screen with "from"
                                // ADMIN, and any other viewer with "from" OTHER. This matches
                                // AllAdapter's rule for statuses other than 0, 2 and 3.
                                if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                    intent.putExtra("from", ChallengeParticipants.ADMIN);
                                    intent.putExtra("post", participant.getPostId());
                                    intent.putExtra("challenge", WaitingAdapter.this.challengeId);
                                    // The id is taken from the list at the holder's current
                                    // adapter position at click time, not from the user captured
                                    // at bind.
                                    intent.putExtra("user", WaitingAdapter.this.users.get(holder.getAdapterPosition()).getId());
                                    WaitingAdapter.this.context.startActivity(intent);
                                } else {

                                    Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                    intent.putExtra("from", ChallengeParticipants.OTHER);
                                    intent.putExtra("post", participant.getPostId());
                                    intent.putExtra("challenge", WaitingAdapter.this.challengeId);
                                    intent.putExtra("user", WaitingAdapter.this.users.get(holder.getAdapterPosition()).getId());
                                    WaitingAdapter.this.context.startActivity(intent);

                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The row keeps its name and picture when the read fails.
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so the caller has to notify the adapter after changing
        // it.
        return users.size();
    }


    /**
     * Caches the row's views, its original background and the id of the user it currently shows.
     */
    class WaitingViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname;
        TextView location;
        Drawable defaultBackground;
        /**
         * Identifies the bound user through a plain field instead of the view tag the other
         * adapters use.
         */
        String boundUserId;

        public WaitingViewHolder(View itemView) {
            super(itemView);

            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            // Captured in the constructor, before any bind, so it is the layout's own background.
            defaultBackground = itemView.getBackground();

        }
    }
}
