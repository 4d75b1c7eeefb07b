/*
 * Shows a list of challenges as cards in a RecyclerView. Each card is filled from its Challenge
 * model plus reads from the Firebase "users", "likes" and "challenges" nodes. Items arrive one at
 * a time through addItem. onBindViewHolder fills the text, header image and overlay, fetches the
 * creator's name and picture once, and hands the like button, counters and comment button to
 * ChallengeLikes. Each holder keeps the reference and the two listeners it attached for the
 * counters; these are detached on recycle and before rebinding, so a holder updates counts only
 * for its current challenge. Taps open the challenge details or its comments.
 */
package com.obvelin.tagit.UI.UserProfile.Adapter;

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

public class UserChallengesAdapter extends RecyclerView.Adapter<UserChallengesAdapter.MyViewHolder> {
//  constatnt for the firebase database connection
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    DatabaseReference users = firebaseDatabase.getReference("users");
    /**
     * Reference to the "challenges" node; the counters listen on its child for the bound
     * challenge. Inside onBindViewHolder this field is shadowed by the local Challenge model of
     * the same name.
     */
    DatabaseReference challenge = firebaseDatabase.getReference("challenges");
    DatabaseReference likes = firebaseDatabase.getReference("likes");
//  end of database reference variables
    private List<Challenge> challenges = new ArrayList<>();
    private Context context;
    IDataManager dataManager;

    public UserChallengesAdapter(Context context,IDataManager dataManager){
        this.context = context;
        this.dataManager = dataManager;

    }

//  this method to add items and notify the adapter once item inserting complete
    public void addItem(Challenge item){
        challenges.add(item);
        notifyItemInserted(challenges.size()-1);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout challenge;
        ImageView header1,profile_pic,like,comment;
        TextView challengeName,username,metaData,likeCounts,commentsCounts,time;
        View overlay;
        /**
         * Reference the two counter listeners are attached to, or null when none are attached;
         * removeCountListeners relies on this.
         */
        DatabaseReference countsRef;
        ValueEventListener likesListener, commentsListener;

        public MyViewHolder(View itemView) {
            super(itemView);
            challenge = itemView.findViewById(R.id.challenge);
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Challenge challenge = challenges.get(position);
        // The tag holds the bound model so the async reply below can tell whether the holder has
        // since been rebound to another challenge.
        holder.itemView.setTag(challenge);

        // e.g. a challenge named "run" shows as "#run".
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Created a new Challenge");
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);

        RxFirebaseDatabase.observeSingleValueEvent(users.child(challenge.getUserId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // Reference comparison with the tag: if the holder was rebound while the
                        // lookup ran, the reply belongs to an old row and is dropped.
                        if (holder.itemView.getTag() != challenge) return;
                        User user = dataSnapshot.getValue(User.class);

                        holder.username.setText(user.getFullName());
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                });


        setChallengeOverlay(challenge.getThemeColor(),holder);
        ChallengeLikes(challenge.getId(),holder);

//         set click listener for challenge tha open the challenge details acrivity
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent challengeIntent = new Intent(context, ChallengeActivity.class);
                challengeIntent.putExtra("id",challenge.getId());    // passing the id of the challenge to the details activity
                context.startActivity(challengeIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        removeCountListeners(holder);
    }

    /**
     * Detaches both counter listeners from the stored reference and clears it. It does nothing
     * when no reference is stored, so it may be called on a holder that was never bound or was
     * already cleared.
     */
    private void removeCountListeners(MyViewHolder holder){
        if (holder.countsRef != null){
            holder.countsRef.removeEventListener(holder.likesListener);
            holder.countsRef.removeEventListener(holder.commentsListener);
            holder.countsRef = null;
        }
    }


    /**
     * Sets up the like icon, the like and comment counters, and the comment button for one bound
     * challenge. The like state is read once from likes/<challengeId>, while the counters follow
     * the challenge node live until removeCountListeners runs.
     */
    private void ChallengeLikes(final String challengeId, final MyViewHolder holder){
        // Reset to unliked first so a recycled holder does not show the previous challenge's state
        // while the lookup is pending.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // The current user has liked the challenge when their uid is a child key under
                // likes/<challengeId>.
                if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())){
                    holder.like.setImageResource(R.drawable.like);
                    holder.like.setTag("like");

                }else {
                    holder.like.setImageResource(R.drawable.unlike);
                    holder.like.setTag("unlike");
                }
            }
        });

        // The view tag "like" or "unlike" is the button's state; a tap flips icon and tag at once
        // and sends the matching change through the data manager without waiting for it.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.like.getTag().equals("like")){
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikeChallenge(challengeId);
                    holder.like.setTag("unlike");
                }else{
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeChallenge(challengeId);
                    holder.like.setTag("like");
                }
            }
        });

        // Listeners from an earlier binding of this holder must be removed before the reference is
        // overwritten, or they could no longer be detached and would keep writing another
        // challenge's counts.
        removeCountListeners(holder);
        // Uses the "challenges" reference field, since no local shadows it here.
        holder.countsRef = challenge.child(challengeId);
        // Each change anywhere under this challenge node fires both listeners; each one reads the
        // whole Challenge and shows just its own count.
        holder.likesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                holder.likeCounts.setText(String.valueOf(challenge.getLikesCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        holder.countsRef.addValueEventListener(holder.likesListener);

        holder.commentsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                holder.commentsCounts.setText(String.valueOf(challenge.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        holder.countsRef.addValueEventListener(holder.commentsListener);

        // The comment screen receives the id under "c_id", unlike the "id" extra the details
        // screen takes.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent comment_activity = new Intent(context,CommentActivity.class);
                comment_activity.putExtra("c_id",challengeId);
                context.startActivity(comment_activity);
            }
        });
    }


    /////////////////////////////////////////////////////////////// Challenge helper functions
    private void setChallengeOverlay(int themeColor,MyViewHolder holder){
        switch (themeColor){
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
