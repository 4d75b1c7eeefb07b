/*
 * Lists one challenge's participants from a given User list, showing name and picture at once and
 * a date plus a tap action once that user's participant entry is read. Each bind first clears the
 * date and click listener, then a one-shot read of challenges/<challengeId>/participants/<userId>
 * refills them if the holder is still bound to the same user according to boundUserId. Taps always
 * open ChallengeApprovalActivity in OTHER mode, so this list offers no admin action.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class ApprovedAdapter extends RecyclerView.Adapter<ApprovedAdapter.ApprovedViewHolder> {

    List<User> users = new ArrayList<User>();
    Context context;
    String challengeId;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    public ApprovedAdapter(Context context, String challengeId, List<User> users) {
        super();
        this.context = context;
        this.challengeId = challengeId;
        this.users = users;
    }

    class ApprovedViewHolder extends RecyclerView.ViewHolder {
        TextView fullname, location;
        ImageView profile_pic;
        /**
         * Background the inflated layout came with, captured before any bind changes it so
         * non-current rows can be restored after a recycled holder showed the highlight.
         */
        Drawable defaultBackground;
        String boundUserId;


        public ApprovedViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            fullname = itemView.findViewById(R.id.fullname);
            location = itemView.findViewById(R.id.location);
            defaultBackground = itemView.getBackground();

        }
    }

    @Override
    public ApprovedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_approved_row, parent, false);
        return new ApprovedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ApprovedViewHolder holder, int position) {
        final User user = users.get(position);
        // Bind the data to the ViewHolder.
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext())
                .load(user.getUserProfileImagePath())
                .into(holder.profile_pic);
        // A highlight background is set here only for the signed-in user's row. Every other row gets
        // its default background back.
        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            // Restoring the captured drawable matters because a holder recycled from the signed-in
            // user's row would otherwise keep the highlight.
            holder.itemView.setBackground(holder.defaultBackground);
        }
        holder.boundUserId = user.getId();
        // Cleared before the read so that, until data arrives or if the read fails, a recycled row
        // neither shows nor acts on the previous user's date and post.
        holder.itemView.setOnClickListener(null);
        holder.location.setText("");

        // Reads just this participant's entry, not the whole challenge, since no owner check is
        // made in this list.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId).child("participants").child(user.getId()))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // Drops a reply whose holder has been rebound to another user in the meantime.
                if (!user.getId().equals(holder.boundUserId)) {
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
                        // The user id comes from the holder's adapter position at tap time, not
                        // from the user captured at bind.
                        details.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                        context.startActivity(details);


                    }
                });
                // BaseUtils.getDate turns the participant's timestamp into the text shown in the
                // location field.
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
