/*
 * Shows challenge cards in a RecyclerView from a list that grows through addItem, and ties each
 * card to the Firebase database. Binding sets the name, header image and colour overlay straight
 * from the Challenge. It then reads the creator's user record and the likes node once each, while
 * two live listeners on the challenge node keep the like and comment counts current. Each holder
 * keeps its counts reference and listeners, so a rebind removes the old ones before adding new
 * ones. Taps open ChallengeActivity or CommentActivity, or flip the like icon and call the data
 * manager.
 */
package com.obvelin.tagitgame.UI.Profile.Adapter;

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

public class ProfileChallengeAdapter extends RecyclerView.Adapter<ProfileChallengeAdapter.MyViewHolder> {

    /**
     * References are built once per adapter. Binding reads them as users/<userId>,
     * likes/<challengeId> and challenges/<challengeId>.
     */
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    DatabaseReference users = firebaseDatabase.getReference("users");
    DatabaseReference challenge = firebaseDatabase.getReference("challenges");
    DatabaseReference likes = firebaseDatabase.getReference("likes");

    private Context context;
    /**
     * Backing list in insertion order. It only grows, through addItem, and nothing here removes or
     * reorders entries.
     */
    private List<Challenge> challenges = new ArrayList<>();
    IDataManager dataManager;

    public ProfileChallengeAdapter(Context context, IDataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Appends at the end and reports just that index. A list of 3 becomes 4, and only row 3 is
     * inserted and animated, not the whole list.
     */
    public void addItem(Challenge challenge) {
        challenges.add(challenge);
        notifyItemInserted(challenges.size() - 1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Challenge challenge = challenges.get(position);
        // Prefixes a hash sign, so a challenge named "run" shows as "#run".
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Created a new Challenge");
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);

        // Reads the creator's user record once. The answer can arrive after this holder has been
        // reused for another row.
        RxFirebaseDatabase.observeSingleValueEvent(users.child(challenge.getUserId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // Drops a late answer when the holder now shows another position, or no position.
                // This keeps a recycled card from getting another challenge's creator name and
                // photo.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                User user = dataSnapshot.getValue(User.class);
                holder.username.setText(user.getFullName());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

            }
        }, new Consumer<Throwable>() {
            // The empty error handler keeps a failed user read from reaching RxJava's global error
            // handler. The card then gets no new name or picture.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        // Overlay, like state and counts are set on every bind because holders are reused for
        // different challenges.
        setChallengeOverlay(challenge.getThemeColor(), holder);
        ChallengeLikes(challenge.getId(), holder);

        // The listener is replaced on each bind so it captures this row's challenge, not the one a
        // reused holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", challenge.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView username, metaData, challengeName, likeCounts, commentsCounts, time;
        ImageView profile_pic, header1, like, comment;
        RelativeLayout challenge;
        View overlay;
        /**
         * Counts reference and the two listeners this holder has attached. They are kept so the
         * next bind can detach them, and they are null until the first bind.
         */
        DatabaseReference countsRef;
        ValueEventListener likesListener, commentsListener;


        public MyViewHolder(View view) {
            super(view);
            challenge = view.findViewById(R.id.challenge);
            header1 = view.findViewById(R.id.header1);
            challengeName = view.findViewById(R.id.challengeName);
            username = view.findViewById(R.id.username);
            metaData = view.findViewById(R.id.metaData);
            overlay = view.findViewById(R.id.overlay);
            profile_pic = view.findViewById(R.id.profile_pic);
            like = view.findViewById(R.id.like);
            comment = view.findViewById(R.id.comment);
            likeCounts = view.findViewById(R.id.likeCounts);
            commentsCounts = view.findViewById(R.id.commentsCounts);
            time = view.findViewById(R.id.time);
        }
    }

    /**
     * Sets up the like icon, like toggle, live counts and comment button for one bound card. The
     * icon's tag, "like" or "unlike", is the state the click handler reads, so the icon and tag
     * must always change together.
     */
    private void ChallengeLikes(final String challengeId, final MyViewHolder holder) {
        // Resets to unlike before the read returns, so a reused card doesn't show the previous
        // challenge's like state in the meantime.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // The current user counts as having liked the challenge when their uid is a child
                // key under likes/<challengeId>.
                if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {//if user are in likes list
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
            public void onClick(View view) {

                // State comes from the tag, not the drawable. The icon and tag flip whatever the
                // data manager call does, because nothing here checks its outcome.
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

        // Detaches the listeners from the previous bind first. Without this, each rebind of a
        // reused holder would add two more live listeners, and older ones could write another
        // challenge's counts into this card.
        if (holder.countsRef != null) {
            holder.countsRef.removeEventListener(holder.likesListener);
            holder.countsRef.removeEventListener(holder.commentsListener);
        }
        // Both listeners watch the same challenges/<challengeId> node and map it to Challenge,
        // each showing one count. For example, a likesCount of 12 shows "12".
        holder.countsRef = challenge.child(challengeId);
        // addValueEventListener returns the listener it was given, and it is stored so a later
        // rebind can remove it.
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

        // Passes the id under "c_id", while the card click uses "id", so each key must match what
        // its target activity expects.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("c_id", challengeId);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Maps theme colour codes 1 to 10 to gradient drawables; for example, 4 gives gradient_green.
     * Any other value sets nothing, so a reused holder keeps the overlay from its previous card.
     */
    private void setChallengeOverlay(int color, MyViewHolder holder) {
        switch (color) {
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
            default:
                break;
        }
    }
}
