/*
 * Holds rejected participants, which callers append one at a time through addUser; each append
 * tells the RecyclerView about the newly inserted last row. Binding sets the name, picture and
 * background, then a single-value read of the user's participant node fills in the date and the
 * click action. The row tag holds the user id, so a late result for a row that has been rebound to
 * someone else is dropped.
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

public class RejectedAdapter extends RecyclerView.Adapter<RejectedAdapter.RejectedViewHolder> {


    /**
     * Starts empty and is owned by this adapter; addUser is the only shown way to add rows.
     */
    List<User> users = new ArrayList<>();

    Context context;
    String challengeId;

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    /**
     * Takes no list, unlike the other adapters here; rows arrive through addUser.
     */
    public RejectedAdapter(Context context, String challengeId) {
        this.context = context;
        this.challengeId = challengeId;
    }

    public void addUser(User user){
        users.add(user);
        // The new item's index is the size after the add minus one, so the third user added is
        // announced at position 2.
        notifyItemInserted(users.size()-1);
    }

    @NonNull
    @Override
    public RejectedAdapter.RejectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_rejected_row, parent, false);
        return new RejectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RejectedAdapter.RejectedViewHolder holder, int position) {

        final User user = users.get(position);
        // The id tag lets the callback spot a rebound row; the listener and date are cleared so
        // nothing from the row's previous user shows while the read is pending.
        holder.itemView.setTag(user.getId());
        holder.itemView.setOnClickListener(null);
        holder.location.setText("");

        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            // Non-current rows get no background at all, which clears a highlight left from an
            // earlier bind.
            holder.itemView.setBackground(null);
        }

        // Single read of this user's participant node. The owner is not needed because every click
        // opens with "from" OTHER.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId).child("participants").child(user.getId())).
                toObservable().
                subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // A different tag means the row now shows another user, so this result is
                        // stale.
                        if (!user.getId().equals(holder.itemView.getTag())) {
                            return;
                        }

                        final Participant participant = dataSnapshot.getValue(Participant.class);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Every row opens the approval screen with "from" OTHER, whoever is
                                // viewing.
                                Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                intent.putExtra("from", ChallengeParticipants.OTHER);
                                intent.putExtra("post", participant.getPostId());
                                intent.putExtra("challenge", RejectedAdapter.this.challengeId);
                                // The id comes from the list at the holder's current adapter
                                // position when the click happens.
                                intent.putExtra("user", RejectedAdapter.this.users.get(holder.getAdapterPosition()).getId());
                                RejectedAdapter.this.context.startActivity(intent);
                            }
                        });

                        // The formatted join timestamp fills the location text view.
                        holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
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
        // The count tracks the internal list, which addUser keeps in step with its insert
        // notifications.
        return users.size();
    }


    /**
     * Caches the row's child views once per inflated row.
     */
    class RejectedViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname;
        TextView location;

        public RejectedViewHolder(View itemView) {
            super(itemView);

            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);

        }
    }
}
