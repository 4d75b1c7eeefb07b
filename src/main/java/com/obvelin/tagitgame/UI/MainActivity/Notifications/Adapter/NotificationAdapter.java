/*
 * Feeds a RecyclerView of notification rows, newest first, each row showing who acted and whether
 * it is still unseen. addItem pushes a Notification to the front. getItemViewType maps its type
 * string to an integer code, and onCreateViewHolder turns that code into a holder class.
 * onBindViewHolder then dispatches on the holder class to a seen-state painter and a text builder.
 * The text builders read the sender's user record, and for invites and finishes also the challenge
 * name, from Firebase asynchronously, and fill the holder when results arrive. Every such read
 * passes through tracked, which keeps one live read per holder in the reads map so a recycled row
 * cannot be overwritten by a stale result.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.Model.Notification;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.AcceptRequestViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.CommentViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.FinishChallengeViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.FollowViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.InviteViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.LikeViewHolder;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Adapter.ViewHolder.ProofReview;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends RecyclerView.Adapter {


    /**
     * Backing list in display order; index 0 is the newest because addItem inserts at the front.
     * Positions handed to getItemViewType and onBindViewHolder index straight into it.
     */
    List<Notification> notifications = new ArrayList<>();
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Reference to the users node; each sender id is read as a child of it to get the full name
     * and profile image path.
     */
    DatabaseReference user = database.getReference("users");
    /**
     * Reference to the challenges node; invite and finish rows read challenges/<id>/name under it.
     */
    DatabaseReference chalenge = database.getReference("challenges");
    /**
     * Latest subscription per holder, written only by tracked. When a holder is rebound, its old
     * entry is replaced and disposed, so at most one read per holder can still deliver.
     */
    Map<RecyclerView.ViewHolder, Disposable> reads = new HashMap<>();


    /**
     * Used to start the activities opened by row clicks and to resolve the card colors and the
     * dynamicText style.
     */
    Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Prepends the notification and tells the RecyclerView that only one row was inserted at
     * position 0, so existing rows shift down without a full rebind. With two rows shown, the new
     * item becomes position 0 and the old ones move to 1 and 2.
     */
    public void addItem(Notification notification) {
        notifications.add(0, notification);
        notifyItemInserted(0);
    }


    /**
     * Maps the notification type string to the layout code read by onCreateViewHolder. The five
     * exact matches are checked first; like and comment match by prefix, so any type beginning
     * with "like" gives 6. The codes do not follow check order: proof is 5 and accept is 4.
     * getType must not be null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {

        Notification notification = notifications.get(position);

        if (notification.getType().equals("follow")) {
            return 1;
        }

        if (notification.getType().equals("invite")) {
            return 2;
        }

        if (notification.getType().equals("finish")) {
            return 3;
        }

        if (notification.getType().equals("proof")) {
            return 5;
        }

        if (notification.getType().equals("accept")) {
            return 4;
        }

        if (notification.getType().startsWith("like")) {
            return 6;
        }

        if (notification.getType().startsWith("comment")) {
            return 7;
        }
        // No branch in onCreateViewHolder handles code 0, so unknown types get an empty holder
        // there.
        return 0;
    }

    /**
     * Inflates the layout that matches a code from getItemViewType. Codes without a branch get an
     * empty holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            //follow
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_follow_card, parent, false);
            return new FollowViewHolder(view);

        } else if (viewType == 2) {
            //invite

            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_invite_challenge_card, parent, false);
            return new InviteViewHolder(view1);

        } else if (viewType == 3) {
            //finish

            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_finished_challenge_card, parent, false);
            return new FinishChallengeViewHolder(view2);

        } else if (viewType == 5) {
            //proof

            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_follow_card, parent, false);
            return new ProofReview(view3);

        } else if (viewType == 4) {
            //accept

            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_accept_request_card, parent, false);
            return new AcceptRequestViewHolder(view3);
        } else if (viewType == 6) {
            //like

            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_like_card, parent, false);
            return new LikeViewHolder(view3);
        } else if (viewType == 7) {
            //comment

            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_comment_card, parent, false);
            return new CommentViewHolder(view3);
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }


    /**
     * Binds by holder class rather than by view type, so each branch must match the holder that
     * onCreateViewHolder built for that code. Each branch first starts the asynchronous text fill,
     * then paints the seen state synchronously, so the text arrives later. The notification is
     * captured final, so the click listeners use the one bound at this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Notification notification = notifications.get(position);
        // A holder of none of the classes below comes from a view type that onCreateViewHolder
        // did not handle. Binding skips it.
        if (holder != null) {
            if (holder instanceof FollowViewHolder) {
                //follow
                FollowViewHolder test = (FollowViewHolder) holder;

                setOwner(notification.getSender(), test);
                handleSeenNotification(notification, test);

            } else if (holder instanceof InviteViewHolder) {
                //invite
                InviteViewHolder inviteViewHolder = (InviteViewHolder) holder;
                setChallengeOwner(notification.getSender(), notification.getChallengeId(), inviteViewHolder);
                handleSeenNotification(notification, inviteViewHolder);

                // Set on every bind because a recycled holder would otherwise keep the listener of
                // the row it showed before. Opens the challenge screen for this notification's
                // challenge id, passed under the key "id".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", notification.getChallengeId());
                        context.startActivity(intent);
                    }
                });
            } else if (holder instanceof FinishChallengeViewHolder) {
                //finish
                FinishChallengeViewHolder finishChallengeViewHolder = (FinishChallengeViewHolder) holder;
                setFinishChallengeOwner(notification.getSender(), notification.getChallengeId(), finishChallengeViewHolder);
                handleSeenNotification(notification, finishChallengeViewHolder);

                // Opens the same challenge screen as invite rows, keyed by the finished
                // challenge's id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", notification.getChallengeId());
                        context.startActivity(intent);
                    }
                });
            } else if (holder instanceof AcceptRequestViewHolder) {
                //accept
                AcceptRequestViewHolder acceptRequestViewHolder = (AcceptRequestViewHolder) holder;
                setOwner(notification.getSender(), acceptRequestViewHolder);
                handleSeenNotification(notification, acceptRequestViewHolder);
            } else if (holder instanceof ProofReview) {
                //proof
                ProofReview proofReview = (ProofReview) holder;
                // Proof rows also pass the challenge and post ids, which the click listener needs
                // to open the review screen.
                setOwner(notification.getSender(), notification.getChallengeId(), notification.getPostId(), proofReview);
                handleSeenNotification(notification, proofReview);
            } else if (holder instanceof LikeViewHolder) {
                //like
                LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
                setOwner(notification.getSender(), likeViewHolder);
                handleSeenNotification(notification, likeViewHolder);
            } else if (holder instanceof CommentViewHolder) {
                //comment
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                setOwner(notification.getSender(), commentViewHolder);
                handleSeenNotification(notification, commentViewHolder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    /**
     * Unseen means getSeen() returns 0: the new-notification marker shows and the card turns light
     * yellow. Any other value hides the marker and restores white. Both branches set both views,
     * which a recycled holder needs so that one row's yellow does not carry over to a seen row.
     */
    private void handleSeenNotification(Notification notification, FollowViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Same seen-state painting as the follow overload. A separate overload exists per holder class
     * because new_notif and Card are fields of each class.
     */
    private void handleSeenNotification(Notification notification, FinishChallengeViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    private void handleSeenNotification(Notification notification, InviteViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Accept rows follow the same rule: 0 means unseen and yellow, anything else means seen and
     * white.
     */
    private void handleSeenNotification(Notification notification, AcceptRequestViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    private void handleSeenNotification(Notification notification, ProofReview test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void handleSeenNotification(Notification notification, LikeViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Comment rows are painted the same way as the other holders.
     */
    private void handleSeenNotification(Notification notification, CommentViewHolder test) {

        if (notification.getSeen() == 0) {
            test.new_notif.setVisibility(View.VISIBLE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        } else {
            test.new_notif.setVisibility(View.GONE);
            test.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }


    /**
     * Reads users/<userID> once through tracked and writes "<name> is now following you." with the
     * name styled by dynamicText; for "Ann" the span covers 0 to 3. The click listener is set
     * right away, before the read returns, and opens the sender's profile with the id under
     * "u_id".
     */
    private void setOwner(final String userID, final FollowViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        String fullName = user.getFullName();
                        String totalFollowing = fullName + " is now following you.";
                        Spannable spannable = new SpannableString(totalFollowing);
                        spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(spannable);
                        // Picasso loads the image asynchronously into profile_pic, using the
                        // application context from FacebookSdk rather than the adapter's context.
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    // Read failures are dropped here, leaving the holder's previous text and image
                    // in place.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("u_id", userID);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Same single read and styling as the follow row, with the accepted-request sentence. The span
     * again runs from 0 to the name length, and clicking opens the sender's profile.
     */
    private void setOwner(final String userID, final AcceptRequestViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        String fullName = user.getFullName();
                        String totalFollowing = fullName + " Accepted your follow request.";
                        Spannable spannable = new SpannableString(totalFollowing);
                        spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(spannable);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("u_id", userID);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Fills a like row the same way: one users read, the name styled from 0 to its length, and the
     * profile image loaded by Picasso.
     */
    private void setOwner(String userID, final LikeViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        String fullName = user.getFullName();
                        String totalFollowing = fullName + " liked your post.";
                        Spannable spannable = new SpannableString(totalFollowing);
                        spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(spannable);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                    }
                });

    }

    /**
     * Comment rows use the same single read and name span as like rows and differ only in the
     * sentence.
     */
    private void setOwner(String userID, final CommentViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        String fullName = user.getFullName();
                        String totalFollowing = fullName + " commented your post.";
                        Spannable spannable = new SpannableString(totalFollowing);
                        spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(spannable);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                    }
                });

    }


    /**
     * The name sits at the end here, so the span starts after the fixed prefix. The prefix is 32
     * characters, so for "Ann" the span runs from 32 to 35. The click listener opens the approval
     * screen in review mode with from=1, the post and challenge ids, and the signed-in user's id
     * read at click time.
     */
    private void setOwner(String userID, final String challengeId, final String postId, final ProofReview holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        String fullName = user.getFullName();

                        String outLine = "Your proof has been reviewed by " + fullName;
                        Spannable spannable = new SpannableString(outLine);
                        spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText),
                                "Your proof has been reviewed by ".length(),
                                ("Your proof has been reviewed by " + fullName).length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(spannable);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChallengeApprovalActivity.class);

                intent.putExtra("from",1);
                intent.putExtra("post", postId);
                intent.putExtra("challenge", challengeId);
                intent.putExtra("user", FirebaseAuth.getInstance().getUid());
                intent.putExtra("review",true);
                context.startActivity(intent);

            }
        });

    }


    /**
     * Chains two reads. The user read loads the profile picture and emits the full name through
     * flatMap; the subscriber then reads challenges/<challengeId>/name and only then sets the
     * text. Both reads go through tracked with the same holder, so starting the name read replaces
     * the finished user read in reads, and rebinding the holder disposes whichever read is live.
     */
    private void setChallengeOwner(String userID, final String challengeId, final InviteViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .flatMap(new Function<DataSnapshot, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        User user;
                        user = dataSnapshot.getValue(User.class);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                        return Maybe.just(user.getFullName());
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String fullName) throws Exception {
                tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(chalenge.child(challengeId).child("name")))
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                // The challenge name is prefixed with # before it is appended to
                                // the sentence.
                                String challengeName = "#" + dataSnapshot.getValue(String.class);
                                String retweetAll = fullName + " invited you to " + challengeName;
                                Spannable spannable = new SpannableString(retweetAll);
                                // Two spans: the name from 0, and the tail from the end of "
                                // invited you to". For "Ann" and "#Run" the text is 23 characters,
                                // the first span covers 0 to 3, and the second covers 18 to 23,
                                // including the space before #Run.
                                spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), (fullName + " invited you to").length(), retweetAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.meta_message.setText(spannable);

                            }
                        });
            }
        });

    }

    /**
     * Same two-step read as setChallengeOwner, with the finished-challenge sentence. The click
     * listener for these rows is set in onBindViewHolder, not here.
     */
    private void setFinishChallengeOwner(String userID, final String challengeId, final FinishChallengeViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .flatMap(new Function<DataSnapshot, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        User user;
                        user = dataSnapshot.getValue(User.class);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                                .into(holder.profile_pic);
                        return Maybe.just(user.getFullName());
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String fullName) throws Exception {
                tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(chalenge.child(challengeId).child("name")))
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                String challengeName = "#" + dataSnapshot.getValue(String.class);
                                String retweetAll = fullName + " is now finish this challenge " + challengeName;
                                Spannable spannable = new SpannableString(retweetAll);
                                spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The tail span starts 29 characters past the name, at the end of
                                // " is now finish this challenge". For "Ann" and "#Run" it runs
                                // from 32 to 37 over a 37-character text.
                                spannable.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), (fullName + " is now finish this challenge").length(), retweetAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.meta_message.setText(spannable);

                            }
                        });
            }
        });

    }

    /**
     * Wraps a read so that, when it is subscribed, its Disposable is stored under the holder and
     * the one stored before it is disposed. Nothing is read until subscribe, so the swap happens
     * at subscribe time, not at call time. A recycled holder bound to a new notification therefore
     * cancels the earlier notification's pending read, and that read can no longer write a
     * different sender's name or picture into the row.
     */
    private <T> Maybe<T> tracked(final RecyclerView.ViewHolder holder, Maybe<T> read) {
        return read.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                Disposable previous = reads.put(holder, disposable);
                if (previous != null) {
                    previous.dispose();
                }
            }
        });
    }

}
