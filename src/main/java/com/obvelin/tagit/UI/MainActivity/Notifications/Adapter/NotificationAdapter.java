/*
 * Shows notification rows in a RecyclerView, newest first, turning each notification's type string
 * into one of eight view types (0 to 7) and a matching holder. Binding a row sets its unread
 * styling at once. It then reads the sender's user record from Firebase Realtime Database as an
 * RxJava Maybe; invite and finished-challenge rows also read the challenge name. The styled
 * message and profile picture are filled in when those reads arrive. Every read goes through
 * tracked, which keeps one pending read per holder in a shared map and cancels the older one when
 * a recycled holder is bound again. Taps open a user profile, a challenge or the proof review
 * screen, depending on the row type.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.Model.Notification;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.AcceptRequestViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.CommentViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.FinishChallengeViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.FollowViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.InviteViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.LikeViewHolder;
import com.obvelin.tagit.UI.MainActivity.Notifications.Adapter.ViewHolder.ProofReview;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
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

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type and
 * picks its branch with instanceof checks rather than by view type number.
 */
public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Index 0 is the newest notification. The positions RecyclerView passes to getItemViewType and
     * onBindViewHolder are indices into this list.
     */
    List<Notification> notifications = new ArrayList<>();
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Sender records are read from the child users/<senderId> under this reference.
     */
    DatabaseReference user = database.getReference("users");
    /**
     * Challenge names are read from challenges/<challengeId>/name under this reference.
     */
    DatabaseReference chalenge = database.getReference("challenges");
    /**
     * Holds the latest read started for each holder. tracked replaces and disposes the entry, so
     * at most one read per holder stays live through this map.
     */
    Map<RecyclerView.ViewHolder, Disposable> reads = new HashMap<>();
    /**
     * Used to build intents, resolve colors and create the text appearance spans, so it must stay
     * valid while rows are bound and clicked.
     */
    Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inserting at the front and calling notifyItemInserted(0) lets RecyclerView animate the new
     * row at the top instead of rebinding the whole list.
     */
    public void addItem(Notification notification) {
        notifications.add(0, notification);
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        Notification n = notifications.get(position);

        // The first five types must match exactly, while like and comment match by prefix: a type
        // such as "comment_reply" gives 7, but "follow_back" falls through to 0. The checks run in
        // order, so the first match wins.
        if (n.getType().equals("follow")) return 1;
        if (n.getType().equals("invite")) return 2;
        if (n.getType().equals("finish")) return 3;
        // The numbers are not in text order. proof is 5 and accept is 4, and onCreateViewHolder
        // must use the same pairing.
        if (n.getType().equals("proof")) return 5;
        if (n.getType().equals("accept")) return 4;
        if (n.getType().startsWith("like")) return 6;
        if (n.getType().startsWith("comment")) return 7;
        // Any other type maps to 0. onCreateViewHolder gives 0 an empty row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_follow_card, parent, false);
            return new FollowViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_invite_challenge_card, parent, false);
            return new InviteViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_finished_challenge_card, parent, false);
            return new FinishChallengeViewHolder(view);
        } else if (viewType == 5) {
            // The proof review holder is built over the follow card layout. The fields this
            // adapter uses on it are new_notif, Card, meta_message and profile_pic.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_follow_card, parent, false);
            return new ProofReview(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_accept_request_card, parent, false);
            return new AcceptRequestViewHolder(view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_like_card, parent, false);
            return new LikeViewHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_comment_card, parent, false);
            return new CommentViewHolder(view);
        }
        // Reached only for view type 0, which gets an empty row.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Notification notification = notifications.get(position);
        // Guards against a null holder. The list lookup above
        // has already run by this point.
        if (holder == null) return;

        // A row of view type 0 matches none of these branches and is left unbound. In each branch
        // the unread styling is applied at once, and the message text arrives later from the
        // asynchronous read.
        if (holder instanceof FollowViewHolder) {
            final FollowViewHolder f = (FollowViewHolder) holder;
            setOwner(notification.getSender(), f);
            handleSeenNotification(notification,f);

        } else if (holder instanceof InviteViewHolder) {
            final InviteViewHolder i = (InviteViewHolder) holder;
            setChallengeOwner(notification.getSender(), notification.getChallengeId(), i);
            handleSeenNotification(notification,i);
            // Set on every bind, so a recycled row's listener always opens the challenge of the
            // notification now shown, captured through the final local.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChallengeActivity.class);
                    intent.putExtra("id", notification.getChallengeId());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof FinishChallengeViewHolder) {
            final FinishChallengeViewHolder fc = (FinishChallengeViewHolder) holder;
            // Passes the challenge id as well as the sender, because the message needs the
            // challenge name from a second read.
            setFinishChallengeOwner(notification.getSender(), notification.getChallengeId(), fc);
            handleSeenNotification(notification,fc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChallengeActivity.class);
                    intent.putExtra("id", notification.getChallengeId());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof AcceptRequestViewHolder) {
            final AcceptRequestViewHolder a = (AcceptRequestViewHolder) holder;
            setOwner(notification.getSender(), a);
            handleSeenNotification(notification,a);

        } else if (holder instanceof ProofReview) {
            final ProofReview p = (ProofReview) holder;
            // The challenge and post ids are passed through only so the click intent can carry
            // them.
            setOwner(notification.getSender(),notification.getChallengeId(),notification.getPostId() ,p);
            handleSeenNotification(notification,p);

        }else if(holder instanceof LikeViewHolder){
            // Like and comment rows get no click listener from this adapter.
            final LikeViewHolder l = (LikeViewHolder) holder;
            setOwner(notification.getSender(),l);
            handleSeenNotification(notification,l);
        }
        else if(holder instanceof CommentViewHolder){
            final CommentViewHolder c = (CommentViewHolder) holder;
            setOwner(notification.getSender(),c);
            handleSeenNotification(notification,c);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Seven overloads with the same body follow. Java picks one from the static holder type at
     * each call site. A seen value of 0 means unread; any other value counts as read. Both
     * branches set the badge and the card color, so a recycled row never keeps the previous
     * notification's styling.
     */
    private void handleSeenNotification(Notification notification,FollowViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
    private void handleSeenNotification(Notification notification,FinishChallengeViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
    private void handleSeenNotification(Notification notification,InviteViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
    private void handleSeenNotification(Notification notification,AcceptRequestViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void handleSeenNotification(Notification notification, ProofReview f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void handleSeenNotification(Notification notification, LikeViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void handleSeenNotification(Notification notification, CommentViewHolder f) {
        if (notification.getSeen() == 0) {
            f.new_notif.setVisibility(View.VISIBLE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.lightYellow));
        }else {
            f.new_notif.setVisibility(View.GONE);
            f.Card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void setOwner(final String userID, final FollowViewHolder holder) {
        // Reads the sender once. When the snapshot arrives it is mapped to User, and the name
        // becomes the styled lead of the message. Because the read is tracked, binding this holder
        // again disposes the read before it can write the old sender into the row.
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        final String owner = u.getFullName();
                        String message = owner + " is now following you.";
                        Spannable content = new SpannableString(message);
                        // The span covers only the name. For a 7-character name the message is 29
                        // characters long and the span runs from 0 to 7.
                        content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, owner.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(content);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // Set right away, before the read completes, so the row is tappable even if the user
        // record never loads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("u_id", userID);
                context.startActivity(intent);
            }
        });
    }

    private void setOwner(final String userID, final AcceptRequestViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        final String owner = u.getFullName();
                        // Same flow as the follow row; only the sentence differs, with the styled
                        // span again running from 0 to the name length.
                        String message = owner + " Accepted your follow request.";
                        Spannable content = new SpannableString(message);
                        content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, owner.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(content);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("u_id", userID);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same read and styling as the follow row, but it installs no click listener.
     */
    private void setOwner(final String userID,final LikeViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        final String owner = u.getFullName();
                        String message = owner + " liked your post.";
                        Spannable content = new SpannableString(message);
                        content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, owner.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(content);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }
    /**
     * Same read and styling as the like row, with its own sentence and no click listener.
     */
    private void setOwner(final String userID,final CommentViewHolder holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        final String owner = u.getFullName();
                        String message = owner + " commented your post.";
                        Spannable content = new SpannableString(message);
                        content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, owner.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(content);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }
    private void setOwner(final String userID, final String challengeId,final String postId, final ProofReview holder) {
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        final String owner = u.getFullName();
                        // The name comes last here, so the span runs from the end of the fixed
                        // prefix to the end of the message.
                        String message = "Your proof has been reviewed by " + owner;
                        Spannable content = new SpannableString(message);
                        // The prefix is 32 characters. With a 5-character name the message is 37
                        // long and the span covers 32 to 37.
                        content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), "Your proof has been reviewed by ".length(), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.meta_message.setText(content);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the approval screen in review mode for this post and challenge.
                Intent intent = new Intent(context, ChallengeApprovalActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("post", postId);
                intent.putExtra("challenge", challengeId);
                // Looked up at tap time, so the extra carries whoever is signed in when the row is
                // tapped.
                intent.putExtra("user", FirebaseAuth.getInstance().getUid());
                intent.putExtra("review",true);
                context.startActivity(intent);
            }
        });
    }

    private void setChallengeOwner(final String userID, final String challengeId, final InviteViewHolder holder) {
        // Two reads run in sequence. The sender read supplies the name and picture, then the
        // challenge name read builds the full message. The text is set only after both have
        // arrived.
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .flatMap(new Function<DataSnapshot, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                        return Maybe.just(u.getFullName());
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String fullName) throws Exception {
                // This read is tracked under the same holder, so it becomes that holder's current
                // read, and a later rebind disposes it too.
                tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(chalenge.child(challengeId).child("name")))
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                // The stored name gets a leading # before it is shown.
                                final String challengeName = "#"+dataSnapshot.getValue(String.class);
                                String message = fullName + " invited you to " + challengeName;
                                Spannable content = new SpannableString(message);
                                content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Two spans style the name and the challenge. The second starts
                                // right after "to", so it includes the space before #. For a
                                // 3-character name and challenge "Run", the message is 23 long,
                                // the first span is 0 to 3 and the second is 18 to 23.
                                content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), (fullName + " invited you to").length(), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.meta_message.setText(content);
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

    }

    private void setFinishChallengeOwner(final String userID, final String challengeId, final FinishChallengeViewHolder holder) {
        // Same two-step read as the invite row: sender first, then challenge name, then the
        // message text.
        tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(user.child(userID)))
                .flatMap(new Function<DataSnapshot, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        final User u = dataSnapshot.getValue(User.class);
                        Picasso.with(FacebookSdk.getApplicationContext()).load(u.getUserProfileImagePath()).into(holder.profile_pic);
                        return Maybe.just(u.getFullName());
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String fullName) throws Exception {
                tracked(holder, RxFirebaseDatabase.observeSingleValueEvent(chalenge.child(challengeId).child("name")))
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                final String challengeName = "#"+dataSnapshot.getValue(String.class);
                                // The phrase is fixed text, and the span offsets below depend on
                                // its exact length.
                                String message = fullName + " is now finish this challenge " + challengeName;
                                Spannable content = new SpannableString(message);
                                content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), 0, fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The second span starts right after "challenge", so it covers the
                                // space and the #name. The phrase " is now finish this challenge"
                                // is 29 characters, so with a 3-character name the span starts at
                                // 32.
                                content.setSpan(new TextAppearanceSpan(context, R.style.dynamicText), (fullName + " is now finish this challenge").length(), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.meta_message.setText(content);
                            }
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });


    }

    /**
     * Disposes the holder's pending read when it starts a new one, so a recycled row shows only
     * its current notification.
     */
    private <T> Maybe<T> tracked(final RecyclerView.ViewHolder holder, Maybe<T> read) {
        // doOnSubscribe runs when subscribe is called, not when tracked returns, so the map entry
        // changes only once the read actually starts.
        return read.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // put returns the disposable stored for this holder before, if any. Disposing it
                // stops that earlier read from delivering into a row that now shows a different
                // notification.
                Disposable previous = reads.put(holder, disposable);
                if (previous != null) {
                    previous.dispose();
                }
            }
        });
    }

}
