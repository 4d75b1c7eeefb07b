/*
 * Shows challenge cards in a RecyclerView, one per Challenge appended through addItem. Binding a
 * card sets the name, header image and theme gradient at once, then starts Firebase reads: a
 * one-time read of the creator under users, a one-time read under likes that sets the like icon
 * for the signed-in user, and two live listeners on the challenge's node under challenges that
 * keep the like and comment counts current. Each holder keeps its counts reference and both
 * listeners, so a rebind detaches the old ones first. Taps open ChallengeActivity, toggle the like
 * through the data manager, or open CommentActivity.
 */
package com.obvelin.tagit.UI.Profile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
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

public class ProfileChallengeAdapter extends RecyclerView.Adapter<ProfileChallengeAdapter.MyViewHolder> {

    IDataManager dataManager;
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Root references for the three top-level nodes read during binding. ChallengeLikes uses the
     * field named challenge, because inside onBindViewHolder a local Challenge with the same name
     * hides it.
     */
    DatabaseReference users = firebaseDatabase.getReference("users"), challenge = firebaseDatabase.getReference("challenges"), likes = firebaseDatabase.getReference("likes");
    private Context context;
    /**
     * Backing list in insertion order; it grows only through addItem, and the positions passed to
     * onBindViewHolder index into it.
     */
    private List<Challenge> challenges = new ArrayList<>();

    public ProfileChallengeAdapter(Context context, IDataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Appends at the end and notifies only that index. For example, with two items present the new
     * one lands at index 2, and only row 2 is inserted, so existing rows are not rebound.
     */
    public void addItem(Challenge challenge) {
        challenges.add(challenge);
        notifyItemInserted(challenges.size() - 1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Challenge challenge = challenges.get(position);
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Created a new Challenge");
        // The header image is loaded with the application context from FacebookSdk rather than the
        // adapter's context.
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        // One-time read of the creator's record, keyed by the challenge's userId; the result
        // arrives after onBindViewHolder has returned.
        RxFirebaseDatabase.observeSingleValueEvent(users.child(challenge.getUserId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // By the time the read completes, the holder may have been recycled to
                        // another row. Comparing its current adapter position with the bound
                        // position drops such stale results, so they do not overwrite the new
                        // card.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        // A failed read goes to the empty error consumer below, so the username
                        // and picture stay as they were.
                        User user = dataSnapshot.getValue(User.class);
                        holder.username.setText(user.getFullName());
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        setChallengeOverlay(challenge.getThemeColor(), holder);
        // ChallengeLikes runs on every bind, which lets it move the holder's count listeners to
        // this challenge id.
        ChallengeLikes(challenge.getId(), holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChallengeActivity with the challenge id under the extra key "id". The
                // handler captures this bind's challenge, and the next bind replaces it.
                context.startActivity(new Intent(context, ChallengeActivity.class).putExtra("id", challenge.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    /**
     * Wires one card's like icon, live counts and comment button for challengeId. The icon's tag,
     * "like" or "unlike", holds the current state and is what the click handler reads, so every
     * branch sets the image and the tag together.
     */
    private void ChallengeLikes(final String challengeId, final MyViewHolder holder) {
        // Resets to unliked first, so a recycled holder does not keep the previous card's icon
        // while the likes read is pending.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // A child keyed by the signed-in user's uid under likes/challengeId means this
                // user liked it. For example, likes/abc holding key u1 shows the filled icon to
                // user u1 and the empty one to anyone else.
                if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
                    holder.like.setImageResource(R.drawable.like);
                    holder.like.setTag("like");
                } else {
                    holder.like.setImageResource(R.drawable.unlike);
                    holder.like.setTag("unlike");
                }
            }
        });

        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips immediately and the data manager records the change. The count
                // text changes only when the live listener below reports the new node value.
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
        // A recycled holder still carries listeners for its previous challenge, and removing them
        // stops old counts from overwriting this card. On a fresh holder countsRef is null, so
        // there is nothing to remove.
        if (holder.countsRef != null) {
            holder.countsRef.removeEventListener(holder.likesListener);
            holder.countsRef.removeEventListener(holder.commentsListener);
        }
        // This is the challenges reference field, not the model, so the path is
        // challenges/challengeId.
        holder.countsRef = challenge.child(challengeId);
        // Two live listeners sit on the same node, one per counter. Each fires once with the
        // current value and again on every change until a later rebind removes it.
        holder.likesListener = holder.countsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Challenge option = dataSnapshot.getValue(Challenge.class);
                // The count comes from the Challenge mapped from the whole node; for example, a
                // likesCount of 12 shows "12".
                holder.likeCounts.setText(String.valueOf(option.getLikesCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        holder.commentsListener = holder.countsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge option = dataSnapshot.getValue(Challenge.class);
                holder.commentsCounts.setText(String.valueOf(option.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen gets the challenge id under the extra key "c_id", a different
                // key from the one used for ChallengeActivity.
                context.startActivity(new Intent(context, CommentActivity.class).putExtra("c_id", challengeId));
            }
        });
    }

    /**
     * Maps the themeColor values 1 to 10 to a gradient drawable; for example, 4 gives
     * gradient_green. Any other value matches no case and leaves the overlay's current background
     * unchanged.
     */
    private void setChallengeOverlay(int challengeTheme, MyViewHolder holder) {
        switch (challengeTheme) {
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

    /**
     * Holds the card's views, looked up once per inflation, plus the Firebase reference and the
     * two listeners for its current challenge, which ChallengeLikes swaps on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout challenge;
        ImageView header1, profile_pic, like, comment;
        TextView challengeName, username, metaData, likeCounts, commentsCounts, time;
        View overlay;
        DatabaseReference countsRef;
        ValueEventListener likesListener, commentsListener;

        public MyViewHolder(View itemView) {
            super(itemView);
            challenge = (RelativeLayout) itemView.findViewById(R.id.challenge);
            header1 = itemView.findViewById(R.id.header1);
            challengeName = itemView.findViewById(R.id.challengeName);
            username = itemView.findViewById(R.id.username);
            metaData = itemView.findViewById(R.id.metaData);
            overlay = itemView.findViewById(R.id.overlay);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);
            likeCounts = itemView.findViewById(R.id.likeCounts);
            commentsCounts = itemView.findViewById(R.id.commentsCounts);
            time = itemView.findViewById(R.id.time);
        }
    }
}
