/*
 * Shows a list of challenges in a RecyclerView, with each row built from the challenge_card
 * layout. Challenges are appended one at a time through addItem. On bind, each row gets its name,
 * header image and theme overlay at once. The author's name and photo, the signed-in user's like
 * state, and the live like and comment counts arrive from Firebase afterwards. The live counts
 * come from two listeners kept on the holder, which are removed when the row is rebound or
 * recycled. Tapping a row opens the challenge screen, the comment icon opens comments, and the
 * like icon toggles the like through the data manager.
 */
package com.obvelin.tagitgame.UI.UserProfile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserChallengesAdapter extends RecyclerView.Adapter<UserChallengesAdapter.MyViewHolder> {

    /**
     * Rows in display order; the code here only appends to it, through addItem.
     */
    private List<Challenge> challenges = new ArrayList<>();
    private Context context;
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    DatabaseReference users = firebaseDatabase.getReference("users");
    /**
     * Reference to the challenges node. Inside ChallengeLikes the name challenge means this field,
     * while in onBindViewHolder a local Challenge of the same name hides it.
     */
    DatabaseReference challenge = firebaseDatabase.getReference("challenges");
    DatabaseReference likes = firebaseDatabase.getReference("likes");
    IDataManager dataManager;

    public UserChallengesAdapter(Context context, IDataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Holds one row's views, plus the Firebase reference and the two listeners currently attached
     * for that row's counts, so they can be detached when the holder is reused.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView challengeName, metaData, username, likeCounts, commentsCounts, time;
        ImageView header1, profile_pic, like, comment;
        RelativeLayout challenge;
        View overlay;
        /**
         * Node the two count listeners are attached to; null while none are attached.
         */
        DatabaseReference countsRef;
        ValueEventListener likesListener, commentsListener;
        public MyViewHolder (View view) {
            super(view);

            challenge = (RelativeLayout) view.findViewById(R.id.challenge);
            header1 = (ImageView) view.findViewById(R.id.header1);
            challengeName = (TextView) view.findViewById(R.id.challengeName);
            username = (TextView) view.findViewById(R.id.username);
            metaData = (TextView) view.findViewById(R.id.metaData);
            overlay = view.findViewById(R.id.overlay);
            profile_pic = (ImageView) view.findViewById(R.id.profile_pic);
            like = (ImageView) view.findViewById(R.id.like);
            comment = (ImageView) view.findViewById(R.id.comment);
            likeCounts = (TextView) view.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) view.findViewById(R.id.commentsCounts);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    /**
     * Appends a challenge and notifies only the new position. For example, the first add on an
     * empty list makes size 1, so it inserts at index 0, the slot just filled.
     */
    public void addItem (Challenge ch) {
        challenges.add(ch);
        notifyItemInserted(challenges.size() - 1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_card, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills a row synchronously from the Challenge, then starts the asynchronous reads. Holders
     * are reused, so every view touched here must be set again for the new item.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Challenge challenge = challenges.get(position);
        // The tag marks which challenge this holder currently shows, so late callbacks can tell
        // whether the row was rebound in the meantime.
        holder.itemView.setTag(challenge);

        holder.challengeName.setText(String.format("#%s",challenge.getName()));
        holder.metaData.setText("Created a new Challenge");
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);


        RxFirebaseDatabase.observeSingleValueEvent(users.child(challenge.getUserId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // Drops the result if the holder has since been bound to another
                        // challenge. The comparison is by reference, so it matches only the exact
                        // object tagged above.
                        if (holder.itemView.getTag() != challenge) return;
                        User user = dataSnapshot.getValue(User.class);
                        holder.username.setText(user.getFullName());
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                });

        // Overlay, like state, count listeners and click handlers are all set on every bind,
        // because the holder may still carry those from an earlier item.
        setChallengeOverlay(challenge.getThemeColor(), holder);
        ChallengeLikes(challenge.getId(), holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The challenge id is passed under the key id for ChallengeActivity to read.
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", challenge.getId());
                context.startActivity(intent);

            }
        });

    }

    /*
            This method handle Challenge likes parameters (like fk, number of likes)
         */
    private void ChallengeLikes(final String challengeId, final MyViewHolder holder) {
                // Shows the unliked state first, so a reused holder does not display the previous
                // item's like until the read below returns.
                holder.like.setImageResource(R.drawable.unlike);
                holder.like.setTag("unlike");
                // Reads likes/<challengeId> once. The challenge counts as liked by the signed-in
                // user when that node has a child keyed by the user's uid.
                RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
                            holder.like.setImageResource(R.drawable.like);
                            holder.like.setTag("like");
                        } else {
                            holder.like.setImageResource(R.drawable.unlike);
                            holder.like.setTag("unlike");
                        }
                    }
                });

                // The tag like or unlike records the current state. A tap flips the icon and tag
                // at once and sends the matching like or unlike through the data manager, without
                // waiting for its result.
                holder.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.like.getTag().equals("like")) {
                            holder.like.setImageResource(R.drawable.unlike);
                            dataManager.UnlikeChallenge(challengeId);
                            holder.like.setTag("unlike");
                        } else {
                            holder.like.setImageResource(R.drawable.like);
                            dataManager.likeChallenge(challengeId);
                            holder.like.setTag("like");
                        }

                    }
                });

                // Detaches the listeners of any earlier item first; otherwise they would keep
                // writing another challenge's counts into this row.
                removeCountListeners(holder);
                holder.countsRef = challenge.child(challengeId);
                // Both listeners watch the whole challenge node and fire again on each change.
                // This one shows the like count; the next one shows the comment count.
                holder.likesListener = holder.countsRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        holder.likeCounts.setText(String.valueOf(challenge.getLikesCount()));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

                holder.commentsListener = holder.countsRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        holder.commentsCounts.setText(String.valueOf(challenge.getCommentsCount()));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                // CommentActivity receives the challenge id under the key c_id.
                intent.putExtra("c_id", challengeId);
                context.startActivity(intent);
            }
        });

            }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    /**
     * Removing the listeners here stops count updates for a row that has left the screen.
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        removeCountListeners(holder);
    }

    /**
     * Detaches both listeners and clears countsRef, so a second call, or a call on a holder that
     * never had listeners, does nothing.
     */
    private void removeCountListeners(MyViewHolder holder) {
        if (holder.countsRef != null) {
            holder.countsRef.removeEventListener(holder.likesListener);
            holder.countsRef.removeEventListener(holder.commentsListener);
            holder.countsRef = null;
        }
    }

    /**
     * Maps the challenge theme number to a gradient, from 1 for purple through 10 for black. Any
     * other number leaves the overlay's background as it was.
     */
    private void setChallengeOverlay(int d, MyViewHolder holder) {
        switch (d) {
            case 1:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple));
                break;
            case 2:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue));
                break;
            case 3:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_blue));
                break;
            case 4:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_green));
                break;
            case 5:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_green));
                break;
            case 6:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow));
                break;
            case 7:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_red));
                break;
            case 8:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_pink));
                break;
            case 9:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_gray));
                break;
            case 10:
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_black));
                break;

        }
    }
}
