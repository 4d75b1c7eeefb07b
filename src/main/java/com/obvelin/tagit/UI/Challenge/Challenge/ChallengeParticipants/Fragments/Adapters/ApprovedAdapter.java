/*
 * Binds approved participants to RecyclerView rows: the name, picture and background are set at
 * once, then a single-value read of this user's node under the challenge's participants fills in
 * the date and makes the row clickable. The row's tag holds the user id, and the callback ignores
 * results for a row that has since been tagged with another id. A click opens
 * ChallengeApprovalActivity carrying the participant's post id, the challenge id and the user id.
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

public class ApprovedAdapter extends RecyclerView.Adapter<ApprovedAdapter.ApprovedViewHolder> {

    /**
     * Replaced by the list given to the constructor; the adapter reads that list directly for
     * count and binding.
     */
    List<User> users = new ArrayList<>();

    Context context;
    String challengeId;

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Root "challenges" node, narrowed per bind to this challenge and user.
     */
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public ApprovedAdapter(Context context, String challengeId, List<User> users) {
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    @NonNull
    @Override
    public ApprovedAdapter.ApprovedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_approved_row, parent, false);
        return new ApprovedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovedAdapter.ApprovedViewHolder holder, int position) {

        final User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));

        } else {
            // Non-current rows get back the background the layout had when the holder was made,
            // undoing any highlight from an earlier bind.
            holder.itemView.setBackground(holder.defaultBackground);
        }

        // The id tag is compared with equals in the callback; clearing the listener and date keeps
        // a recycled row from showing its previous user's data while the read is pending.
        holder.itemView.setTag(user.getId());
        holder.itemView.setOnClickListener(null);
        holder.location.setText(null);

        // Reads only this user's participant node, as no owner check is made here.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId).child("participants").child(user.getId())).
                toObservable().
                subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // The row has been rebound to another user since the read began, so this
                        // result is dropped.
                        if (!user.getId().equals(holder.itemView.getTag())) {
                            return;
                        }

                        final Participant participant = dataSnapshot.getValue(Participant.class);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Every row opens the approval screen with "from" OTHER, whoever is
                                // viewing and whatever the participant's status.
                                Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                                intent.putExtra("from", ChallengeParticipants.OTHER);
                                intent.putExtra("post", participant.getPostId());
                                intent.putExtra("challenge", ApprovedAdapter.this.challengeId);
                                // The id is looked up at click time from the list at the holder's
                                // current adapter position, not from the user captured at bind.
                                intent.putExtra("user", ApprovedAdapter.this.users.get(holder.getAdapterPosition()).getId());
                                ApprovedAdapter.this.context.startActivity(intent);
                            }
                        });

                        // The formatted join timestamp is shown in the location text view.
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
        // The count follows the held list, so the caller has to notify the adapter when it changes
        // that list.
        return users.size();
    }


    /**
     * Caches the row's views and its original background once per inflated row.
     */
    class ApprovedViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        TextView fullname;
        TextView location;
        Drawable defaultBackground;

        public ApprovedViewHolder(View itemView) {
            super(itemView);
            // Captured in the constructor, before any bind changes it, so it is the layout's own
            // background.
            defaultBackground = itemView.getBackground();

            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
        }
    }
}
