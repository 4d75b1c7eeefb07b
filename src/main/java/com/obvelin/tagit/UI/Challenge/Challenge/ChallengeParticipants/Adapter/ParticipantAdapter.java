/*
 * Lists the users taking part in one challenge and shows each one's state in it. Users are
 * appended one at a time through addChild. Binding a row sets the name and picture straight away,
 * highlights the signed-in user's row, then reads the whole challenge node once. When that read
 * returns, the user's participant entry supplies the date text, a coloured status dot and arrow,
 * and a click handler that opens ChallengeApprovalActivity. Rows are tagged with the user id, so a
 * read that finishes after the row was recycled for another user is ignored.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Adapter;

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

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Participant;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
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
    /**
     * Values for the "from" extra. ADMIN is sent when the challenge owner opens a participant
     * whose status is not 2 or 3, and OTHER in every other clickable case.
     */
    public static final int ADMIN = 0;
    public static final int OTHER = 1;
    List<User> users = new ArrayList<>();
    Context context;
    String challengeId;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Points at the challenges node; the child keyed by challengeId is read again on every bind.
     */
    private DatabaseReference challenge;

    public ParticipantAdapter(String challengeId, Context context) {
        this.challengeId = challengeId;
        this.context = context;
        challenge = firebaseDatabase.getReference("challenges");
    }

    public ParticipantAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_row, parent, false);

        return new MyViewHolder(v);
    }


    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final User user = users.get(position);
        holder.fullname.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);



        if (user.getId().equals(FirebaseAuth.getInstance().getUid())) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.highlited_current_user));
        } else {
            // Recycled rows may still carry the highlight from an earlier user, so other rows get
            // back the background captured when the holder was built.
            holder.itemView.setBackground(holder.defaultBackground);
        }
        // The tag is compared by string equality in the callback, so rebinding the same user id to
        // this row still accepts the pending result.
        holder.itemView.setTag(user.getId());

        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(challengeId))
                .toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(final DataSnapshot dataSnapshot) throws Exception {
                        if (!user.getId().equals(holder.itemView.getTag())) {
                            return;
                        }
                        final Challenge challenge = dataSnapshot.getValue(Challenge.class);

                        // Participant data lives under participants/<userId> inside the challenge
                        // snapshot just read.
                        final Participant participant = dataSnapshot.child("participants")
                                .child(user.getId()).getValue(Participant.class);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status 0 makes the row do nothing on click. For example, the
                                // owner viewing status 1 gets ADMIN, the owner viewing status 3
                                // gets OTHER, and a non-owner viewing status 1 gets OTHER.
                                if (participant.getStatus() != 0) {
                                    if (challenge.getUserId().equals(FirebaseAuth.getInstance().getUid()) && participant.getStatus() != 3 && participant.getStatus() != 2) {
                                        Intent i = new Intent(context, ChallengeApprovalActivity.class);
                                        i.putExtra("from", ADMIN);
                                        i.putExtra("post", participant.getPostId());
                                        i.putExtra("challenge", challengeId);
                                        // The user id is looked up from the holder's current
                                        // adapter position at click time, not taken from the user
                                        // captured at bind time.
                                        i.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                        context.startActivity(i);
                                    } else {
                                        Intent i = new Intent(context, ChallengeApprovalActivity.class);
                                        i.putExtra("from", OTHER);
                                        i.putExtra("post", participant.getPostId());
                                        i.putExtra("challenge", challengeId);
                                        i.putExtra("user", users.get(holder.getAdapterPosition()).getId());
                                        context.startActivity(i);
                                    }
                                }
                            }
                        });

                        // The participant's timestamp, formatted by BaseUtils.getDate, is shown in
                        // the view named location.
                        holder.location.setText(BaseUtils.getDate(participant.getTimestamp()));
                        // Status 0 hides both the dot and the arrow. Statuses 1, 2 and 3 show the
                        // arrow and a yellow, red or green dot respectively.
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
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read leaves the row with its name and picture only.
                    }
                });


    }

    public void addChild(User user) {
        users.add(user);
        // The new user's index is the old size. For example, with three users the insert is
        // announced at position 3, so only that row binds.
        notifyItemInserted(users.size() - 1);

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fullname, location;
        ImageView profile_pic, state;
        ImageView arrow;
        Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            // Captured before any bind changes it, so it can be restored on rows that aren't the
            // signed-in user's.
            defaultBackground = view.getBackground();
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            state = (ImageView) view.findViewById(R.id.state);
            fullname = (TextView) view.findViewById(R.id.fullname);
            location = (TextView) view.findViewById(R.id.location);
            arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }
}
