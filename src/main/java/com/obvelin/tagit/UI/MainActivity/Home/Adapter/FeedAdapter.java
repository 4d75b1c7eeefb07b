/*
 * Binds a feed of Action records to four kinds of RecyclerView card: challenge creation, image
 * post, video post, and a fallback "participation" card. getItemViewType turns the action's type
 * string into a view-type code, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the holder to a handle…Response method and a set…Owner method. Those
 * methods make one-shot Firebase reads through RxFirebaseDatabase to fill names, images and like
 * state. Like and comment counts come from persistent ValueEventListeners, which are recorded per
 * holder in liveListeners. Every bind and every recycle detaches the holder's previous listeners
 * before anything new is attached.
 */
package com.obvelin.tagit.UI.MainActivity.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.Adapter.ImagePager;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.ImagePlayer.ImagePlayerActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Untyped RecyclerView.Adapter, so onBindViewHolder tells the four holder classes apart with
 * instanceof rather than by generic type.
 */
public class FeedAdapter extends RecyclerView.Adapter {

    /**
     * Used to start every Intent and to resolve overlay drawables in setChallengeOverlay.
     */
    Context context;
    /**
     * Needed only by the image-pager click, because
     * ActivityOptionsCompat.makeSceneTransitionAnimation takes an Activity rather than a Context.
     */
    Activity activity;
    /**
     * Replaced in the constructor by the caller's list reference, so later changes to that list
     * show once the caller notifies the adapter.
     */
    List<Action> feeds = new ArrayList<>();
    /**
     * The five references below point at the top-level nodes users, challenges, posts, likes and
     * actions. Every read and listener in this adapter starts from one of them.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference user = database.getReference("users");
    DatabaseReference challenges = database.getReference("challenges");
    DatabaseReference posts = database.getReference("posts");
    DatabaseReference likes = database.getReference("likes");
    DatabaseReference actions = database.getReference("actions");

    /**
     * Holds only the pager built by the most recent image-post bind; each bind replaces it with a
     * new ImagePager for its own holder.
     */
    ImagePager pagerAdapter;

    /**
     * Receives the like and unlike writes from the like buttons. The adapter itself only reads
     * from the database.
     */
    IDataManager dataManager;

    /**
     * Live count listeners attached for each holder, removed when the holder is rebound or
     * recycled.
     */
    Map<RecyclerView.ViewHolder, List<Pair<DatabaseReference, ValueEventListener>>> liveListeners = new HashMap<>();

    /**
     * Stores the caller's feed list as is, so getItemCount and binding read whatever that list
     * holds at the time.
     */
    public FeedAdapter(Context context, Activity activity, IDataManager dataManager, List<Action> feeds) {
        this.context = context;
        this.activity = activity;
        this.dataManager = dataManager;
        this.feeds = feeds;
    }

    /**
     * Maps "challenge" to 1, "post_image" to 21 and "post_video" to 22, and any other type string
     * to 3; onCreateViewHolder relies on these same codes.
     */
    @Override
    public int getItemViewType(int position) {
        // The comparisons call equals on getType(), so each Action in the feed needs a non-null
        // type.
        if (feeds.get(position).getType().equals("challenge"))
            return 1;
        else if (feeds.get(position).getType().equals("post_image"))
            return 21;
        else if (feeds.get(position).getType().equals("post_video"))
            return 22;
        else
            return 3;
    }


    /**
     * Inflates a layout for each code from getItemViewType. Code 3 reuses feed_card_challenge,
     * because ParticipationViewHolder looks up exactly the same view ids as ChallengeViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
            return new ChallengeViewHolder(v);
        } else if (viewType == 21) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_image, parent, false);
            return new PostImageViewHolder(v);
        } else if (viewType == 22) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_video, parent, false);
            return new PostVideoViewHolder(v);
        } else {
            // Every code other than 1, 21 and 22 lands here, so unknown types are shown as
            // participation cards.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
            return new ParticipationViewHolder(v);
        }


    }

    /**
     * Detaches the holder's old live listeners first, then dispatches on the holder's class. Each
     * branch fills the card's content and its owner header as two independent asynchronous reads,
     * and either one can finish first.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final Action object = feeds.get(position);
        // Must run before the handlers call listen. Otherwise a recycled holder would keep
        // receiving count updates for the item it showed before and overwrite the new item's
        // counts.
        stopListening(holder);

        // Each holder class is its own subclass of RecyclerView.ViewHolder with none extending
        // another, so at most one branch matches and the order of the checks does not matter.
        if (holder instanceof ChallengeViewHolder) {
            final ChallengeViewHolder challenge = (ChallengeViewHolder) holder;
            handleChallengeResponse(object, challenge);
            setOwner(object, challenge);
        } else if (holder instanceof PostVideoViewHolder) {
            final PostVideoViewHolder post = (PostVideoViewHolder) holder;
            handleVideoActivityResponse(object, post);
            setVideoPostOwner(object, post);
        } else if (holder instanceof PostImageViewHolder) {
            final PostImageViewHolder post = (PostImageViewHolder) holder;
            handleImageActivityResponse(object, post);
            setImagePostOwner(object, post);
        } else if (holder instanceof ParticipationViewHolder) {
            final ParticipationViewHolder action = (ParticipationViewHolder) holder;
            handleParticipationResponse(object, action);
            setOwner(object, action);
        }

    }


    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Also detaches listeners when a holder goes back to the pool, so rows that are off screen do
     * not keep database listeners alive.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        stopListening(holder);
    }

    /**
     * Attaches the listener to ref and records the same listener instance under the holder, so
     * stopListening can later remove exactly this registration.
     */
    private void listen(RecyclerView.ViewHolder holder, DatabaseReference ref, ValueEventListener listener) {
        List<Pair<DatabaseReference, ValueEventListener>> list = liveListeners.get(holder);
        // The list is created on first use. A holder can collect several pairs per bind; for
        // example, ChallengeLikes adds two pairs on the same challenge reference.
        if (list == null) {
            list = new ArrayList<>();
            liveListeners.put(holder, list);
        }
        // Firebase calls the listener once with the current value and again on every later change,
        // until it is removed.
        ref.addValueEventListener(listener);
        list.add(new Pair<>(ref, listener));
    }

    /**
     * Removing the map entry and detaching in one step leaves the holder with no record at all. A
     * holder that never registered anything returns null here and is skipped.
     */
    private void stopListening(RecyclerView.ViewHolder holder) {
        List<Pair<DatabaseReference, ValueEventListener>> list = liveListeners.remove(holder);
        if (list != null) {
            for (Pair<DatabaseReference, ValueEventListener> p : list)
                p.first.removeEventListener(p.second);
        }
    }

    /**
     * Header card for a newly created challenge. The fields are resolved once here, so each bind
     * only sets content and listeners on them.
     */
    class ChallengeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout challenge;
        ImageView header1;
        TextView challengeName;
        TextView username;
        TextView metaData;
        View overlay;
        ImageView profile_pic;
        ImageView like;
        ImageView comment;
        TextView likeCounts;
        TextView commentsCounts;
        TextView time;

        public ChallengeViewHolder(View itemView) {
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

    /**
     * Same field set and view ids as ChallengeViewHolder. It is kept as a separate class so
     * getItemViewType code 3 can be bound by handleParticipationResponse and ActionLikes instead
     * of the challenge handlers.
     */
    class ParticipationViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout challenge;
        ImageView header1;
        TextView challengeName;
        TextView username;
        TextView metaData;
        View overlay;
        ImageView profile_pic;
        ImageView like;
        ImageView comment;
        TextView likeCounts;
        TextView commentsCounts;
        TextView time;

        public ParticipationViewHolder(View itemView) {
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


    /**
     * Image post card. view_pager shows the post's pictures, and the arrows step through them when
     * there are two or more.
     */
    class PostImageViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout media;
        private LinearLayout body_text_layout;
        private LinearLayout image_layout;
        private ImageView profile_pic;
        private TextView user_name;
        private TextView meta_message;
        private TextView challenge_name;
        private TextView time;
        private TextView likeCounts;
        private TextView commentsCounts;
        private TextView body;
        private ImageView like;
        private ImageView comment;
        private ViewPager view_pager;
        private ImageView right_arrow;
        private ImageView left_arrow;

        public PostImageViewHolder(View itemView) {
            super(itemView);
            media = itemView.findViewById(R.id.media);
            body_text_layout = itemView.findViewById(R.id.body_text_layout);
            image_layout = itemView.findViewById(R.id.image_layout);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            user_name = itemView.findViewById(R.id.user_name);
            meta_message = itemView.findViewById(R.id.meta_message);
            challenge_name = itemView.findViewById(R.id.challenge_name);
            time = itemView.findViewById(R.id.time);
            likeCounts = itemView.findViewById(R.id.likeCounts);
            commentsCounts = itemView.findViewById(R.id.commentsCounts);
            body = itemView.findViewById(R.id.body);
            // LinkMovementMethod makes link spans in the body text respond to taps. It is set once
            // at construction because it is the same for every bind.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);
            view_pager = itemView.findViewById(R.id.view_pager);
            right_arrow = itemView.findViewById(R.id.right_arrow);
            left_arrow = itemView.findViewById(R.id.left_arrow);
        }
    }

    /**
     * Video post card. media_photo shows the thumbnail, and the media container opens the player.
     */
    class PostVideoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout media;
        private LinearLayout body_text_layout;
        private LinearLayout video_layout;
        private ImageView profile_pic;
        private TextView user_name;
        private TextView meta_message;
        private TextView challenge_name;
        private TextView time;
        private TextView likeCounts;
        private TextView commentsCounts;
        private TextView body;
        private ImageView like;
        private ImageView comment;
        private ImageView media_photo;

        public PostVideoViewHolder(View itemView) {
            super(itemView);
            media = itemView.findViewById(R.id.media);
            body_text_layout = itemView.findViewById(R.id.body_text_layout);
            video_layout = itemView.findViewById(R.id.video_layout);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            media_photo = itemView.findViewById(R.id.media_photo);
            user_name = itemView.findViewById(R.id.user_name);
            meta_message = itemView.findViewById(R.id.meta_message);
            challenge_name = itemView.findViewById(R.id.challenge_name);
            time = itemView.findViewById(R.id.time);
            likeCounts = itemView.findViewById(R.id.likeCounts);
            commentsCounts = itemView.findViewById(R.id.commentsCounts);
            body = itemView.findViewById(R.id.body);
            // Same link handling as in PostImageViewHolder.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);

        }
    }


    /**
     * Fetches users/<owner> once and fills the name and avatar. In this challenge variant a tap on
     * the name always opens UserProfileActivity, even for the signed-in user. Only the avatar
     * checks for the current user and sends them to ProfileActivity instead.
     */
    private void setOwner(Action object, final ChallengeViewHolder holder) {
        // observeSingleValueEvent reads the node a single time, so later changes to the owner's
        // name or picture do not reach this card until it is bound again.
        RxFirebaseDatabase.observeSingleValueEvent(user.child(object.getOwner()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(final DataSnapshot dataSnapshot) throws Exception {

                        // Maps the snapshot onto the User model. The result is used without a null
                        // check, so the owner id must point at an existing users entry.
                        User object = dataSnapshot.getValue(User.class);

                        holder.username.setText(object.getFullName());
                        // Captures dataSnapshot.getKey(), which is the owner's uid, and passes it
                        // as the "u_id" extra.
                        holder.username.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent u = new Intent(context, UserProfileActivity.class);
                                u.putExtra("u_id", dataSnapshot.getKey());
                                context.startActivity(u);
                            }
                        });

                        // Picasso loads the avatar with the application context obtained from
                        // FacebookSdk rather than the adapter's context.
                        Picasso.with(FacebookSdk.getApplicationContext()).load(object.getUserProfileImagePath()).into(holder.profile_pic);
                        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Compares the owner uid with FirebaseAuth's current uid, so users
                                // tapping their own avatar reach ProfileActivity, which takes no
                                // uid extra.
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer makes failed owner reads do nothing, so the card
                    // keeps whatever name and avatar it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Same owner read as the challenge variant. Here both the name and the avatar route the
     * signed-in user to ProfileActivity and everyone else to UserProfileActivity with "u_id".
     */
    private void setOwner(Action object, final ParticipationViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(object.getOwner()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(final DataSnapshot dataSnapshot) throws Exception {

                        User object = dataSnapshot.getValue(User.class);

                        holder.username.setText(object.getFullName());
                        holder.username.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
                            }
                        });

                        Picasso.with(FacebookSdk.getApplicationContext()).load(object.getUserProfileImagePath()).into(holder.profile_pic);
                        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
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
     * Owner header for image posts. It writes into user_name instead of username but otherwise
     * follows the same-user check for both the name and the avatar.
     */
    private void setImagePostOwner(Action object, final PostImageViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(object.getOwner()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(final DataSnapshot dataSnapshot) throws Exception {

                        User object = dataSnapshot.getValue(User.class);

                        holder.user_name.setText(object.getFullName());
                        holder.user_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                }
                                else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
                            }
                        });

                        Picasso.with(FacebookSdk.getApplicationContext()).load(object.getUserProfileImagePath()).into(holder.profile_pic);
                        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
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
     * Owner header for video posts, identical in flow to setImagePostOwner.
     */
    private void setVideoPostOwner(Action object, final PostVideoViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(object.getOwner()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(final DataSnapshot dataSnapshot) throws Exception {

                        User object = dataSnapshot.getValue(User.class);

                        holder.user_name.setText(object.getFullName());
                        holder.user_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
                            }
                        });

                        Picasso.with(FacebookSdk.getApplicationContext()).load(object.getUserProfileImagePath()).into(holder.profile_pic);
                        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                                    Intent u = new Intent(context, ProfileActivity.class);
                                    context.startActivity(u);
                                } else {
                                    Intent u = new Intent(context, UserProfileActivity.class);
                                    u.putExtra("u_id", dataSnapshot.getKey());
                                    context.startActivity(u);
                                }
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
     * Tags the row with its Action, reads challenges/<challengeId> once, and only then fills the
     * card and attaches the likes and live counts through ChallengeLikes.
     */
    private void handleChallengeResponse(final Action action, final ChallengeViewHolder holder) {

        // Visibility is reset explicitly, because a recycled view keeps whatever state a previous
        // bind left on it.
        holder.challenge.setVisibility(View.VISIBLE);
        // The tag records which Action this holder currently shows. The async callback compares
        // against it to drop responses that arrive after the holder has been rebound.
        holder.itemView.setTag(action);

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // Identity comparison (!=), not equals. If the holder was rebound to a
                        // different Action before this read returned, the stale challenge data is
                        // discarded and ChallengeLikes is not attached for it.
                        if (holder.itemView.getTag() != action) return;
                        final Challenge object = dataSnapshot.getValue(Challenge.class);


                        // A null or empty image path falls back to the bundled dog_wolking
                        // drawable, so a recycled header never keeps the previous challenge's
                        // picture.
                        if (object.getPathImg() != null && !object.getPathImg().isEmpty())
                            Picasso.with(FacebookSdk.getApplicationContext()).load(object.getPathImg()).into(holder.header1);
                        else
                            holder.header1.setImageResource(R.drawable.dog_wolking);

                        // Prefixes the name with a hash sign, so a challenge named "run" shows as
                        // "#run".
                        holder.challengeName.setText(String.format("#%s", object.getName()));
                        holder.metaData.setText("Created new Challenge");
                        holder.time.setText(BaseUtils.getDate(action.getCreationDate()));
                        // Picks one of ten gradient backgrounds by the challenge's themeColor.
                        setChallengeOverlay(object.getThemeColor(), holder);

                        // The whole card opens ChallengeActivity with the challenge id under "id".
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent a = new Intent(context, ChallengeActivity.class);
                                a.putExtra("id", action.getChallengeId());
                                context.startActivity(a);

                            }
                        });

                        // Called from inside the callback, so the like state and live listeners
                        // attach only after the challenge read succeeds and passes the tag check.
                        ChallengeLikes(action.getChallengeId(), holder);

                    }
                });

    }

    /**
     * Makes three independent one-shot reads: the post node, its postImages child, and the parent
     * challenge. Each callback fills its own part of the card, in whatever order the reads
     * complete. The arrow click handlers are set right away, outside any callback.
     */
    private void handleImageActivityResponse(final Action action, final PostImageViewHolder holder) {


        // Posts are stored under posts/<challengeId>/<postId>, so an Action for a post must carry
        // both ids.
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        Post object = dataSnapshot.getValue(Post.class);
                        holder.meta_message.setText(object.getMetaMessage());
                        holder.time.setText(BaseUtils.getDate(action.getCreationDate()));
                        // The body section is shown only for non-empty text; null and "" both
                        // collapse it with GONE.
                        if (object.getBody() != null && !object.getBody().isEmpty()) {
                            holder.body.setText(object.getBody());
                            holder.body_text_layout.setVisibility(View.VISIBLE);
                        } else
                            holder.body_text_layout.setVisibility(View.GONE);

                        // Likes and live counts attach only once the post itself has loaded.
                        ActivityLikes(action, holder);

                    }
                });


        // observeSingleValueEvent yields a Maybe. Converting it to an Observable after
        // doOnComplete lets one chain handle both outcomes: a snapshot goes to the Consumer, and
        // an empty completion only hides the image area.
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId()).child("postImages"))
                // A post without pictures completes empty, with no snapshot: the image area is removed.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        holder.image_layout.setVisibility(View.GONE);
                    }
                }).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) {

                        // Child values are read as String URLs in snapshot order, which becomes
                        // the page order of the pager.
                        final List<String> images = new ArrayList<>();

                        for (DataSnapshot s : dataSnapshot.getChildren()) {
                            images.add(s.getValue(String.class));
                        }

                        // A new pager is built for every bind and stored in the shared field
                        // before the click listener is set on it, so the listener belongs to this
                        // holder's pager.
                        pagerAdapter = new ImagePager(context, images);
                        holder.view_pager.setAdapter(pagerAdapter);
                        // The arrows appear only with at least two images. With 3 children both
                        // are VISIBLE; with 1 both are GONE.
                        if (dataSnapshot.getChildrenCount() > 1) {
                            holder.left_arrow.setVisibility(View.VISIBLE);
                            holder.right_arrow.setVisibility(View.VISIBLE);
                        } else {
                            holder.left_arrow.setVisibility(View.GONE);
                            holder.right_arrow.setVisibility(View.GONE);
                        }
                        // A snapshot that exists but has no children hides the image area too,
                        // matching what the empty-completion path does.
                        if ((dataSnapshot.getChildrenCount() <= 0)) {
                            holder.image_layout.setVisibility(View.GONE);
                        } else {
                            holder.image_layout.setVisibility(View.VISIBLE);
                        }

                        // Tapping a page opens the full-screen image player at that page.
                        pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
                            @Override
                            public void onImageClickListener(View view, int position) {

                                Intent i = new Intent(context, ImagePlayerActivity.class);
                                // The cast holds because images was created as an ArrayList above.
                                // The whole list goes along with the tapped index, so the player
                                // can page through the same images.
                                i.putStringArrayListExtra("images", (ArrayList<String>) images);
                                i.putExtra("position", position);

                                // Builds a shared-element transition from the tapped view using
                                // its own transition name. This is why the adapter keeps an
                                // Activity reference.
                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                        makeSceneTransitionAnimation(activity, view, ViewCompat.getTransitionName(view));
                                context.startActivity(i, options.toBundle());
                            }
                        });


                    }
                });

        // Steps the pager back one page. At page 0 the request is -1, which ViewPager clamps to
        // the first page.
        holder.left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = holder.view_pager.getCurrentItem();
                holder.view_pager.setCurrentItem(postion - 1);
            }
        });

        // Steps forward one page. On the last page ViewPager clamps the index, so the pager stays
        // put.
        holder.right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = holder.view_pager.getCurrentItem();
                holder.view_pager.setCurrentItem(postion + 1);
            }
        });


        // Fetches the parent challenge only for its name. Tapping that name opens
        // ChallengeActivity for the same challenge id.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {

                Challenge object = dataSnapshot.getValue(Challenge.class);
                holder.challenge_name.setText(String.format("#%s", object.getName()));

                holder.challenge_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent a = new Intent(context, ChallengeActivity.class);
                        a.putExtra("id", action.getChallengeId());
                        context.startActivity(a);
                    }
                });
            }
        });


    }

    /**
     * Video counterpart of handleImageActivityResponse. It makes two one-shot reads, the post and
     * its challenge, and there is no separate media child to read.
     */
    private void handleVideoActivityResponse(final Action action, final PostVideoViewHolder holder) {

        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        final Post object = dataSnapshot.getValue(Post.class);
                        holder.meta_message.setText(object.getMetaMessage());

                        holder.time.setText(BaseUtils.getDate(action.getCreationDate()));

                        // Same rule as for image posts: the body layout is shown only for
                        // non-empty text.
                        if (object.getBody() != null && !object.getBody().isEmpty()) {
                            holder.body.setText(object.getBody());
                            holder.body_text_layout.setVisibility(View.VISIBLE);
                        } else {
                            holder.body_text_layout.setVisibility(View.GONE);
                        }

                        // The thumbnail path decides whether the video area is shown at all.
                        // Without a thumbnail the whole video_layout is GONE, even if a video URL
                        // exists.
                        if (object.getVideoThumb() != null && !object.getVideoThumb().isEmpty()) {

                            Picasso.with(FacebookSdk.getApplicationContext()).load(object.getVideoThumb()).into(holder.media_photo);

                            // The click listener is attached only in this branch. When the layout
                            // is hidden, no new listener is set.
                            holder.media.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(context, VideoPlayerActivity.class);
                                    // The video URL is passed as the Intent's data Uri rather than
                                    // as an extra.
                                    i.setData(Uri.parse(object.getVideoUrl()));
                                    context.startActivity(i);
                                }
                            });
                            holder.video_layout.setVisibility(View.VISIBLE);
                        } else {
                            holder.video_layout.setVisibility(View.GONE);
                        }

                        // As for image posts, likes and live counts attach after the post has
                        // loaded.
                        ActivityLikes(action, holder);
                    }
                });


        // Same challenge-name read and link as in the image handler.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {

                Challenge object = dataSnapshot.getValue(Challenge.class);
                holder.challenge_name.setText(String.format("#%s", object.getName()));

                holder.challenge_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent a = new Intent(context, ChallengeActivity.class);
                        a.putExtra("id", action.getChallengeId());
                        context.startActivity(a);
                    }
                });
            }
        });
    }

    /**
     * Same flow as handleChallengeResponse with a different caption. Likes here are keyed by the
     * action's own id through ActionLikes, not by the challenge.
     */
    private void handleParticipationResponse(final Action action, final ParticipationViewHolder holder) {

        holder.challenge.setVisibility(View.VISIBLE);
        // Same identity-tag guard as the challenge card. The check below relies on it.
        holder.itemView.setTag(action);
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // Drops the response if this holder now shows a different Action.
                        if (holder.itemView.getTag() != action) return;
                        final Challenge object = dataSnapshot.getValue(Challenge.class);
                        holder.challengeName.setText(String.format("#%s", object.getName()));
                        holder.metaData.setText("Participated to this challenge");
                        holder.time.setText(BaseUtils.getDate(action.getCreationDate()));

                        if (object.getPathImg() != null && !object.getPathImg().isEmpty())
                            Picasso.with(FacebookSdk.getApplicationContext()).load(object.getPathImg()).into(holder.header1);
                        else
                            holder.header1.setImageResource(R.drawable.dog_wolking);

                        setChallengeOverlay(object.getThemeColor(), holder);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent a = new Intent(context, ChallengeActivity.class);
                                a.putExtra("id", action.getChallengeId());
                                context.startActivity(a);
                            }
                        });
                        // Runs only after a matching challenge response, so live listeners are
                        // never attached for a stale Action.
                        ActionLikes(action, holder);
                    }
                });

    }


    /**
     * Shows the signed-in user's like state for a challenge, lets them toggle it, keeps the like
     * and comment counts live, and opens the comments screen.
     */
    private void ChallengeLikes(final String challengeId, final ChallengeViewHolder holder) {

        // Resets to "unlike" before the read returns, so a recycled holder never shows the
        // previous row's like state while it waits.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // Reads likes/<challengeId> once. The user has liked the challenge if a child keyed by
        // their uid exists.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // hasChild with the current uid. A user who has not liked gets the
                        // "unlike" icon and tag again, which matters if this read returns after a
                        // toggle.
                        if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
                            holder.like.setImageResource(R.drawable.like);
                            holder.like.setTag("like");
                        } else {
                            holder.like.setImageResource(R.drawable.unlike);
                            holder.like.setTag("unlike");
                        }


                    }
                });


        // The view tag, not the database, is the source of truth for the toggle. Each tap flips
        // the icon and tag at once and sends the matching write through dataManager, without
        // waiting for a result.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the strings "like" or "unlike". These are set in this method
                // before any tap can happen, so getTag() is never null here.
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


        // The like-count and comment-count listeners both watch the whole challenge node. Any
        // change to the challenge updates both labels.
        listen(holder, challenges.child(challengeId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Challenge object = dataSnapshot.getValue(Challenge.class);
                holder.likeCounts.setText(String.valueOf(object.getLikesCount()));

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        // A second listener on the same reference, registered separately so stopListening detaches
        // each one.
        listen(holder, challenges.child(challengeId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge object = dataSnapshot.getValue(Challenge.class);
                holder.commentsCounts.setText(String.valueOf(object.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        // Challenge comments are opened with the challenge id under "c_id"; post and action
        // comments use other extra keys.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent a = new Intent(context, CommentActivity.class);
                a.putExtra("c_id", challengeId);
                context.startActivity(a);

            }
        });


    }

    /**
     * Like state and counts for an image post. The like lookup is keyed by postId alone under
     * likes, while the writes and the counts use both the challenge id and the post id.
     */
    private void ActivityLikes(final Action action, final PostImageViewHolder holder) {

        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // Reads likes/<postId>. The challenge id plays no part in this lookup.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getPostId()))
                .subscribe(new Consumer<DataSnapshot>() {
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


        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same tag-driven optimistic toggle as ChallengeLikes, calling the post variants
                // of the data-manager writes.
                if (holder.like.getTag().equals("like")) {
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikePost(action.getChallengeId(), action.getPostId());
                    holder.like.setTag("unlike");
                } else {
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeAPost(action.getChallengeId(), action.getPostId());
                    holder.like.setTag("like");
                }

            }
        });


        // Listens to the scalar likesCount child directly, so only changes to that value fire this
        // listener.
        listen(holder, posts.child(action.getChallengeId()).child(action.getPostId()).child("likesCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is unboxed with intValue(), so the likesCount child must exist and
                // hold a number.
                Integer object = dataSnapshot.getValue(Integer.class);
                holder.likeCounts.setText(String.valueOf(object.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Same pattern for commentsCount.
        listen(holder, posts.child(action.getChallengeId()).child(action.getPostId()).child("commentsCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer object = dataSnapshot.getValue(Integer.class);
                holder.commentsCounts.setText(String.valueOf(object.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // Post comments are opened with separate "challengeId" and "postId" extras.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent a = new Intent(context, CommentActivity.class);
                a.putExtra("challengeId", action.getChallengeId());
                a.putExtra("postId", action.getPostId());
                context.startActivity(a);

            }
        });


    }

    /**
     * Identical to the image-post overload, for PostVideoViewHolder. Both overloads read and write
     * the same likes and posts paths.
     */
    private void ActivityLikes(final Action action, final PostVideoViewHolder holder) {

        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // Keyed by postId only, just as for image posts.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getPostId()))
                .subscribe(new Consumer<DataSnapshot>() {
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


        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.like.getTag().equals("like")) {
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikePost(action.getChallengeId(), action.getPostId());
                    holder.like.setTag("unlike");
                } else {
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeAPost(action.getChallengeId(), action.getPostId());
                    holder.like.setTag("like");
                }

            }
        });


        // Live likesCount for the video post; it is detached by stopListening on rebind or
        // recycle.
        listen(holder, posts.child(action.getChallengeId()).child(action.getPostId()).child("likesCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer object = dataSnapshot.getValue(Integer.class);
                holder.likeCounts.setText(String.valueOf(object.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        listen(holder, posts.child(action.getChallengeId()).child(action.getPostId()).child("commentsCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer object = dataSnapshot.getValue(Integer.class);
                holder.commentsCounts.setText(String.valueOf(object.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // Opens the same comment screen with the same two extras as image posts.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent a = new Intent(context, CommentActivity.class);
                a.putExtra("challengeId", action.getChallengeId());
                a.putExtra("postId", action.getPostId());
                context.startActivity(a);

            }
        });


    }

    /**
     * Like state and counts for a participation card. Everything is keyed by action.getId(): the
     * like lookup under likes, the writes through dataManager, and the live counts under actions.
     */
    private void ActionLikes(final Action action, final ParticipationViewHolder holder) {

        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // Reads likes/<actionId>. Participation likes share the likes node with challenge and post
        // likes and are told apart only by key.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getId()))
                .subscribe(new Consumer<DataSnapshot>() {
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


        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.like.getTag().equals("like")) {
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikeAction(action.getId());
                    holder.like.setTag("unlike");
                } else {
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeAction(action.getId());
                    holder.like.setTag("like");
                }

            }
        });


        // Both listeners watch the whole actions/<id> node and map it onto Action, each reading
        // its own count field.
        listen(holder, actions.child(action.getId()), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action object = dataSnapshot.getValue(Action.class);
                holder.likeCounts.setText(String.valueOf(object.getLikesCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Second listener on the same node, kept separate like the pair in ChallengeLikes.
        listen(holder, actions.child(action.getId()), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action object = dataSnapshot.getValue(Action.class);
                holder.commentsCounts.setText(String.valueOf(object.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // Action comments are opened with a single "actionId" extra.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent a = new Intent(context, CommentActivity.class);
                a.putExtra("actionId", action.getId());
                context.startActivity(a);
            }
        });


    }

    /**
     * Maps themeColor 1 to 10 onto ten gradient drawables; for example, 3 gives
     * gradient_light_blue and 10 gives gradient_black.
     */
    private void setChallengeOverlay(int theme, ChallengeViewHolder holder) {
        // There is no default branch. Any value outside 1 to 10 leaves the overlay background
        // unchanged, which on a recycled holder is the previous row's gradient.
        switch (theme) {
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
     * Same mapping as the ChallengeViewHolder overload, also with no default branch, for
     * participation cards.
     */
    private void setChallengeOverlay(int theme, ParticipationViewHolder holder) {
        switch (theme) {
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
