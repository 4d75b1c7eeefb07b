/*
 * Renders a RecyclerView feed of Action records as four kinds of cards: a new challenge, an image
 * post, a video post, and anything else shown as a participation card. Binding a card starts
 * several independent one-shot reads from the Firebase Realtime Database (the owner under users,
 * the challenge under challenges, the post under posts). Their callbacks fill views when they
 * arrive, and long-lived value listeners keep like and comment counts current. Each like button
 * keeps its on/off state in its view tag as "like" or "unlike"; the tag is reset, then set from
 * the likes node, and taps flip it locally and send the change through IDataManager. Counter
 * listeners are tracked on the counter views themselves, so rebinding a recycled card detaches the
 * listener left by the previous bind.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.Adapter.ImagePager;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.ImagePlayer.ImagePlayerActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagitgame.UI.VideoPlayer.VideoPlayerActivity;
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

/**
 * The adapter has no holder type parameter, so both create and bind work with the base
 * RecyclerView.ViewHolder, and onBindViewHolder picks its behaviour with instanceof checks on the
 * holder classes declared at the bottom.
 */
public class FeedAdapter extends  RecyclerView.Adapter{
    /**
     * Used to start every screen launched from a card and to resolve the overlay gradient
     * drawables.
     */
    Context context;
    /**
     * Needed only as the source activity for the shared-element transition when an image in a post
     * is opened.
     */
    Activity activity;
    /**
     * Receives the like and unlike writes for challenges, posts and actions; each card updates its
     * own icon before calling it and does not wait for a result.
     */
    IDataManager dataManager;
    /**
     * The empty list from the initializer is replaced by the constructor argument, so the adapter
     * reads the caller's list directly; the caller must notify the adapter after changing that
     * list.
     */
    List<Action> feeds = new ArrayList<>();
    /**
     * Holds the pager built by the most recent postImages read; each image card sets its ViewPager
     * adapter from it inside the same callback, and the next image card overwrites it.
     */
    ImagePager pagerAdapter;
    /**
     * Shared database handle from which the five root references below are taken once per adapter.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance() ;
    /**
     * Inside the owner callbacks a local User variable is also named user and hides this
     * reference, so code added there that needs the users node cannot use the bare name.
     */
    DatabaseReference user = database.getReference("users") ;
    /**
     * Challenge records, read once for card content and listened to for the challenge like and
     * comment counts.
     */
    DatabaseReference challenges = database.getReference("challenges");
    /**
     * Post records are nested by challenge id, then post id; image URLs sit under a postImages
     * child and the counters under likesCount and commentsCount.
     */
    DatabaseReference posts = database.getReference("posts");
    /**
     * Like sets keyed by the liked item's id (challenge id, post id or action id); a child named
     * after the signed-in uid means that user has liked the item.
     */
    DatabaseReference likes = database.getReference("likes") ;
    /**
     * Action records, listened to for the like and comment counts on participation cards.
     */
    DatabaseReference actions = database.getReference("actions") ;


    /**
     * Stores the references as given; feeds must be non-null, because getItemCount calls size() on
     * it directly.
     */
    public FeedAdapter(Context context, Activity activity, IDataManager dataManager, List<Action> feeds) {
        this.context = context;
        this.activity = activity;
        this.dataManager = dataManager;
        this.feeds = feeds;
    }

    // View types: 1 = challenge, 21 = image post, 22 = video post, 3 = participation
    @Override
    public int getItemViewType(int position) {
        // Any type other than the three named strings, including an unrecognised one, falls
        // through to 3, so new action types appear as participation cards. getType() must be
        // non-null, because equals is called on it; for example, "post_video" gives 22 and later a
        // PostVideoViewHolder.
        if (feeds.get(position).getType().equals("challenge")) {
            return 1;
        } else if (feeds.get(position).getType().equals("post_image")) {
            return 21 ;
        } else if (feeds.get(position).getType().equals("post_video")) {
            return 22 ;
        } else {
            return 3 ;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These values must match getItemViewType; a value that matches none of the three checks
        // builds a participation holder.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
            return new ChallengeViewHolder(view) ;
        }
        else if (viewType == 21) {
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_image, parent, false);
            return new PostImageViewHolder(view) ;
        }
        else if (viewType == 22) {
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_video, parent, false);
            return new PostVideoViewHolder(view) ;
        }
        // Participation cards reuse the challenge card layout, which is why
        // ParticipationViewHolder looks up the same view ids as ChallengeViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
        return new ParticipationViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured final because the click listeners and async callbacks below keep using it after
        // this method returns.
        final Action action = feeds.get(position) ;

        // Each branch starts two independent reads, one for the card's content and one for its
        // owner. They may finish in either order, and they write to different views.
        if (holder instanceof ChallengeViewHolder) {
            ChallengeViewHolder holder1 = (ChallengeViewHolder) holder ;
            handleChallengeResponse(action, holder1) ;
            setOwner(action, holder1);

        } else if (holder instanceof PostVideoViewHolder) {
            PostVideoViewHolder holder1 = (PostVideoViewHolder) holder ;
            handleVideoActivityResponse(action, holder1);
            setVideoPostOwner(action, holder1);

        } else if (holder instanceof PostImageViewHolder) {
            PostImageViewHolder holder1 = (PostImageViewHolder) holder ;
            handleImageActivityResponse(action, holder1) ;
            setImagePostOwner(action, holder1);

        } else if (holder instanceof ParticipationViewHolder) {
            ParticipationViewHolder holder1 = (ParticipationViewHolder) holder ;
            handleParticipationResponse(action, holder1) ;
            setOwner(action, holder1);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, so it follows any change made to that list.
        return feeds.size();
    }

    /**
     * Challenge-card owner lookup: it reads users/<owner> once and fills the name and avatar when
     * the snapshot arrives. Clicking the name opens UserProfileActivity with the owner's key as
     * "u_id" for any owner, while clicking the avatar compares the key with the signed-in uid and
     * opens ProfileActivity for the user's own cards.
     */
    private void setOwner(final Action action, final ChallengeViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(action.getOwner())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot dataSnapshot) throws Exception {
                // The decoded User; it must be non-null, because getFullName is called on it
                // directly.
                User user = dataSnapshot.getValue(User.class);

                holder.username.setText(user.getFullName());
                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        // dataSnapshot.getKey() is the owner id, taken from the captured final
                        // snapshot at click time.
                        intent.putExtra("u_id", dataSnapshot.getKey()) ;
                        context.startActivity(intent);
                    }
                });

                // Picasso loads into the ImageView asynchronously, using the application context
                // obtained from the Facebook SDK rather than this adapter's context.
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getUid() returns null when nobody is signed in; equals is called on the
                        // key, so in that case the else branch runs and opens the other-user
                        // screen.
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The owner fields stay empty when the read fails.
            }
        });
    }

    /**
     * Participation-card owner lookup; unlike the challenge-card overload, both the name and the
     * avatar choose between ProfileActivity for the signed-in user and UserProfileActivity with
     * "u_id" for anyone else.
     */
    private void setOwner(final Action action, final ParticipationViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(action.getOwner())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot dataSnapshot) throws Exception {
                // The decoded profile; inside this callback it hides the users reference field.
                User user = dataSnapshot.getValue(User.class);

                holder.username.setText(user.getFullName());
                holder.username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: with key "a1" and signed-in uid "a1", the own profile opens
                        // with no extras; with uid "b2", UserProfileActivity opens carrying "u_id"
                        // = "a1".
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }                    }
                });

                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The owner fields stay empty when the read fails.
            }
        });
    }

    /**
     * Same owner lookup for image-post cards, writing to that layout's user_name view; both the
     * name and the avatar pick the own-profile or other-profile screen.
     */
    private void setImagePostOwner(final Action action, final PostImageViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(action.getOwner())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);

                holder.user_name.setText(user.getFullName());
                holder.user_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }
                    }
                });

                // Repeats the name handler's check so both views lead to the same screen.
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The owner fields stay empty when the read fails.
            }
        });
    }

    /**
     * Video-post copy of setImagePostOwner; the holder classes are unrelated types with matching
     * field names, so each one needs its own overload.
     */
    private void setVideoPostOwner(final Action action, final PostVideoViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(user.child(action.getOwner())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);

                holder.user_name.setText(user.getFullName());
                holder.user_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }
                    }
                });

                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataSnapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", dataSnapshot.getKey()) ;
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The owner fields stay empty when the read fails.
            }
        });
    }

    /**
     * Fills a challenge card from challenges/<challengeId>. The action is stored as the item
     * view's tag before the read starts, and the callback checks that tag by identity. If the
     * recycled holder has been bound to another action by the time the snapshot arrives, the older
     * result is dropped.
     */
    private void handleChallengeResponse(final Action action, final ChallengeViewHolder holder) {
        // Makes the card container visible at every bind; no code in this adapter hides it.
        holder.challenge.setVisibility(View.VISIBLE);
        // The tag is read back only in the callback below; other code must not replace it while a
        // read is pending.
        holder.itemView.setTag(action);
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot challengeSnapshot) throws Exception {
                // The comparison uses references, so an equal but distinct Action object counts as
                // a different card.
                if (holder.itemView.getTag() != action) return;
                // Must decode to a non-null Challenge, because getPathImg and getName are called
                // on it without a check.
                final Challenge challenge = challengeSnapshot.getValue(Challenge.class);

                // A null or empty image path uses the bundled drawable. For example, "" skips
                // Picasso and shows the fallback image, while a URL loads the remote image.
                if (challenge.getPathImg() != null && !challenge.getPathImg().isEmpty()) {
                    Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
                } else {
                    holder.header1.setImageResource(R.drawable.dog_wolking);
                }
                // The name gets a hash prefix; for example, "run" becomes "#run".
                holder.challengeName.setText(String.format("#%s", challenge.getName()));
                // Fixed text that labels this as a new challenge; the participation card puts its
                // own line in the same view.
                holder.metaData.setText("Created new Challenge");
                // The time shown is the action's creation date, not the challenge's.
                holder.time.setText(BaseUtils.getDate(action.getCreationDate()));
                // The theme number picks the overlay gradient; see setChallengeOverlay for the
                // values handled.
                setChallengeOverlay(challenge.getThemeColor(), holder);
                // The whole card opens the challenge screen with the id under "id"; the listener
                // is set only after the read returns for this same action.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", action.getChallengeId());
                        context.startActivity(intent);
                    }
                });
                // Like state and counters are wired only after the guarded challenge read, so they
                // belong to the action whose tag passed the check.
                ChallengeLikes(action.getChallengeId(), holder);
            }
        });
    }

    /**
     * Fills an image-post card with three independent reads started together: the post itself, its
     * postImages list and the parent challenge. Each callback touches its own views, so they may
     * finish in any order. The arrow handlers are set right away and only move this holder's
     * ViewPager.
     */
    private void handleImageActivityResponse(final Action action, final PostImageViewHolder holder) {
        // Posts live under posts/<challengeId>/<postId>, so both ids on the action are needed.
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot snapshot) throws Exception {
                // The decoded post must be non-null, because getMetaMessage is called on it
                // directly.
                final Post post = snapshot.getValue(Post.class) ;
                holder.meta_message.setText(post.getMetaMessage());
                holder.time.setText(BaseUtils.getDate(action.getCreationDate()));

                // Body text shows only when non-empty; null or "" hides the whole body layout, so
                // no empty gap remains.
                if (post.getBody() != null && !post.getBody().isEmpty()) {
                    holder.body.setText(post.getBody());
                    holder.body_text_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.body_text_layout.setVisibility(View.GONE);
                }

                // Like state and counters are set up after the post read returns, using the post
                // id from the action rather than from the snapshot.
                ActivityLikes(action, holder);
            }
        });

        // Reads the postImages child on its own, turning the single result into an Observable
        // before subscribing.
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId()).child("postImages")).toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(final DataSnapshot snapshot) {
                // Created as an ArrayList so the cast for putStringArrayListExtra below holds; the
                // same list is handed to ImagePager.
                final List<String> images = new ArrayList<>();
                for (DataSnapshot dataSnapshot: snapshot.getChildren()) {
                    images.add(dataSnapshot.getValue(String.class));
                }
                // A new pager is built at each bind and set on this card's ViewPager.
                pagerAdapter = new ImagePager(context, images) ;
                holder.view_pager.setAdapter(pagerAdapter);
                // Arrows are shown only for two or more images. For example, 3 images shows both
                // arrows, while 1 image hides them.
                if (snapshot.getChildrenCount() > 1) {
                    holder.left_arrow.setVisibility(View.VISIBLE);
                    holder.right_arrow.setVisibility(View.VISIBLE);
                } else {
                    holder.left_arrow.setVisibility(View.GONE);
                    holder.right_arrow.setVisibility(View.GONE);
                }
                // Zero children hides the image area entirely, as for a text-only post; one child
                // shows the image with no arrows.
                if (snapshot.getChildrenCount() <= 0) {
                    holder.image_layout.setVisibility(View.GONE);
                } else {
                    holder.image_layout.setVisibility(View.VISIBLE);
                }
                // The field still refers to the pager created a few lines up, because nothing else
                // runs between the two statements inside this callback.
                pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
                    @Override
                    public void onImageClickListener(View v, int position) {
                        // The viewer receives the whole list and the tapped index; for example,
                        // tapping the second of three images sends position 1.
                        Intent intent = new Intent(context, ImagePlayerActivity.class);
                        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                        intent.putExtra("position", position);

                        // The tapped view and its transition name form the shared element, which
                        // requires the host Activity rather than a plain Context.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v,
                                ViewCompat.getTransitionName(v));

                        context.startActivity(intent, options.toBundle());
                    }
                });
            }
        });

        // ViewPager clamps setCurrentItem to its page range, so pressing left on the first image
        // or right on the last leaves the page where it is.
        holder.left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentNumber = holder.view_pager.getCurrentItem() ;
                holder.view_pager.setCurrentItem(currentNumber-1);
            }
        });

        holder.right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentNumber = holder.view_pager.getCurrentItem() ;
                holder.view_pager.setCurrentItem(currentNumber+1);
            }
        });
        // Third read: the challenge name, shown with a hash prefix and linked to the challenge
        // screen by its id.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot snapshot) throws Exception {
                final Challenge challenge = snapshot.getValue(Challenge.class);
                holder.challenge_name.setText(String.format("#%s", challenge.getName()));
                holder.challenge_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", action.getChallengeId());
                        context.startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Fills a video-post card with two reads, the post and its parent challenge. Only the
     * thumbnail is loaded here; playback happens in VideoPlayerActivity when the media area is
     * tapped.
     */
    private void handleVideoActivityResponse(final Action action, final PostVideoViewHolder holder) {
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(action.getChallengeId()).child(action.getPostId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot snapshot) throws Exception {
                final Post post = snapshot.getValue(Post.class);

                holder.meta_message.setText(post.getMetaMessage());
                holder.time.setText(BaseUtils.getDate(action.getCreationDate()));

                if (post.getBody() != null && !post.getBody().isEmpty()) {
                    holder.body.setText(post.getBody());
                    holder.body_text_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.body_text_layout.setVisibility(View.GONE);
                }

                // The thumbnail decides whether the video area appears; a null or empty thumb
                // hides video_layout whatever the video URL holds.
                if (post.getVideoThumb() != null && !post.getVideoThumb().isEmpty()) {
                    Picasso.with(FacebookSdk.getApplicationContext()).load(post.getVideoThumb()).into(holder.media_photo);
                    // The tap target is the media container, and the video URL is parsed into the
                    // intent's data URI at tap time from the captured post.
                    holder.media.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent (context, VideoPlayerActivity.class);
                            intent.setData(Uri.parse(post.getVideoUrl()));
                            context.startActivity(intent);
                        }
                    });
                    holder.video_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.video_layout.setVisibility(View.GONE);
                }

                // Like state and counters are keyed by the post id and set up once the post read
                // returns.
                ActivityLikes(action, holder);
            }
        });

        // Same challenge-name lookup as on image cards.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot snapshot) throws Exception {
                final Challenge challenge = snapshot.getValue(Challenge.class);
                holder.challenge_name.setText(String.format("#%s", challenge.getName()));
                holder.challenge_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", action.getChallengeId());
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Participation card: the same tag-guarded challenge read as handleChallengeResponse, but with
     * its own meta text and with likes taken from the action itself rather than the challenge.
     */
    private void handleParticipationResponse(final Action action, final ParticipationViewHolder holder) {
        holder.challenge.setVisibility(View.VISIBLE);
        holder.itemView.setTag(action);
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(action.getChallengeId())).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot snapshot) throws Exception {
                // Drops the result when the holder has been rebound to another action, comparing
                // by reference with the tag set before the read.
                if (holder.itemView.getTag() != action) return;
                final Challenge challenge = snapshot.getValue(Challenge.class);
                holder.challengeName.setText(String.format("#%s", challenge.getName()));
                // In the shared challenge layout, this text is what labels the card as a
                // participation.
                holder.metaData.setText("Participated to this challenge");
                holder.time.setText(BaseUtils.getDate(action.getCreationDate()));
                if (challenge.getPathImg() != null && !challenge.getPathImg().isEmpty()) {
                    Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
                } else {
                    holder.header1.setImageResource(R.drawable.dog_wolking);
                }
                setChallengeOverlay(challenge.getThemeColor(), holder);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ChallengeActivity.class);
                        intent.putExtra("id", action.getChallengeId());
                        context.startActivity(intent);
                    }
                });
                // Likes and counters here are keyed by the action id, not the challenge id.
                ActionLikes(action, holder);
            }
        });
    }

    /**
     * Sets up the like button, the two counters and the comment button of a challenge card. The
     * icon is reset to the unliked state first, so a reused holder does not show the previous
     * card's state until the likes read returns. Taps read the tag, not the database, to decide
     * between like and unlike.
     */
    private void ChallengeLikes(final String challengeId, final ChallengeViewHolder holder) {
        // Reset before the async read; the tag set next is what the click handler checks.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // Liked means likes/<challengeId> has a child named after the signed-in uid.
                if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
                    holder.like.setImageResource(R.drawable.like);
                    holder.like.setTag("like");
                } else {
                    holder.like.setImageResource(R.drawable.unlike);
                    holder.like.setTag("unlike");
                }
            }
        });
        // The toggle is optimistic: the icon and tag flip at once and the write goes to the data
        // manager without waiting. For example, tag "like" makes a tap set "unlike" and call
        // UnlikeChallenge, and the next tap likes again.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set before this listener is attached, so it holds one of the two
                // strings whenever a tap arrives.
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

        // Unlike the single reads above, this listener stays attached until the card is bound
        // again. likesCount is shown again
        // each time challenges/<challengeId> changes, including after this user's own toggle.
        listenCounter(holder.likeCounts, challenges.child(challengeId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Decodes the whole challenge for one number; the challenge must exist, because
                // getLikesCount is called on the result directly.
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                holder.likeCounts.setText(String.valueOf(challenge.getLikesCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // A second listener on the same challenge node, tracked on the comments counter view so
        // each counter view replaces only its own listener.
        listenCounter(holder.commentsCounts, challenges.child(challengeId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                holder.commentsCounts.setText(String.valueOf(challenge.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Challenge comments are opened with the id under "c_id"; post and participation cards
        // send different extra keys.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("c_id", challengeId) ;
                context.startActivity(intent);
            }
        });

    }

    /**
     * Image-post likes: the liked state comes from likes/<postId>, while the writes pass both the
     * challenge and post ids to the data manager.
     */
    private void ActivityLikes(final Action action, final PostImageViewHolder holder) {
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // The likes node is keyed by the post id alone, without the challenge id that the posts
        // path uses.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getPostId())).subscribe(new Consumer<DataSnapshot>() {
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

        // Same optimistic toggle as on challenge cards, calling likeAPost or UnlikePost with both
        // ids.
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


        // Listens on the likesCount leaf rather than the whole post, so each change delivers only
        // that number.
        listenCounter(holder.likeCounts, posts.child(action.getChallengeId()).child(action.getPostId()).child("likesCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The leaf is decoded to Integer and unboxed, so the node must hold a number.
                Integer likesCount = dataSnapshot.getValue(Integer.class);
                holder.likeCounts.setText(String.valueOf(likesCount.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The comments counter listens on the commentsCount leaf of the same post.
        listenCounter(holder.commentsCounts, posts.child(action.getChallengeId()).child(action.getPostId()).child("commentsCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer commentsCount = dataSnapshot.getValue(Integer.class);
                holder.commentsCounts.setText(String.valueOf(commentsCount.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Comments for a post are opened with both "challengeId" and "postId" extras.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("challengeId", action.getChallengeId());
                intent.putExtra("postId", action.getPostId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Video-post copy of the image-post overload; it differs only in the holder type, a separate
     * class with the same field names.
     */
    private void ActivityLikes(final Action action, final PostVideoViewHolder holder) {
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getPostId())).subscribe(new Consumer<DataSnapshot>() {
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


        // Same likesCount leaf listener as on image cards, tracked on this holder's counter view.
        listenCounter(holder.likeCounts, posts.child(action.getChallengeId()).child(action.getPostId()).child("likesCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer likesCount = dataSnapshot.getValue(Integer.class);
                holder.likeCounts.setText(String.valueOf(likesCount.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        listenCounter(holder.commentsCounts, posts.child(action.getChallengeId()).child(action.getPostId()).child("commentsCount"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Integer commentsCount = dataSnapshot.getValue(Integer.class);
                holder.commentsCounts.setText(String.valueOf(commentsCount.intValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("challengeId", action.getChallengeId());
                intent.putExtra("postId", action.getPostId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Participation-card likes: state, writes and counters all use the action's own id, with
     * counts read from actions/<id>.
     */
    private void ActionLikes(final Action action, final ParticipationViewHolder holder) {

        // Reset before the read so a recycled card starts unliked.
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        // Liked when likes/<actionId> has a child named after the signed-in uid.
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(action.getId())).subscribe(new Consumer<DataSnapshot>() {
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
                // Optimistic toggle through likeAction and UnlikeAction with the action id.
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

        // The listener receives the whole action record and takes likesCount from it.
        listenCounter(holder.likeCounts, actions.child(action.getId()), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This local action is the freshly decoded record; inside the callback it hides
                // the method's action parameter.
                Action action = dataSnapshot.getValue(Action.class);
                holder.likeCounts.setText(String.valueOf(action.getLikesCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // A separate listener on the same action node for the comment count.
        listenCounter(holder.commentsCounts, actions.child(action.getId()), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action action = dataSnapshot.getValue(Action.class) ;
                holder.commentsCounts.setText(String.valueOf(action.getCommentsCount()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Participation comments are opened with "actionId".
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("actionId", action.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps one counter listener per view: the one attached at the previous bind is removed first.
     */
    private void listenCounter(View target, DatabaseReference ref, ValueEventListener listener) {
        // The tag holds a two-element array with the reference and listener from the last bind;
        // these counter views must carry no other kind of tag, or this cast fails.
        Object[] previous = (Object[]) target.getTag();
        // The tag is null on a view's first bind, so nothing is removed then.
        if (previous != null) {
            ((DatabaseReference) previous[0]).removeEventListener((ValueEventListener) previous[1]);
        }
        // The pair is recorded before the listener is attached, so the next bind can remove
        // exactly this listener.
        target.setTag(new Object[]{ref, listener});
        // The listener fires once with the current value, then again on every change until a later
        // bind of the same view removes it.
        ref.addValueEventListener(listener);
    }


    /**
     * Maps theme numbers 1 to 10 to the ten gradient drawables; any other number, such as 0,
     * matches no case and leaves the overlay's current background unchanged.
     */
    private void setChallengeOverlay(final int themeColor, final ChallengeViewHolder holder) {
        switch (themeColor) {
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
     * The same mapping for participation cards, needed because ParticipationViewHolder is a
     * separate class from ChallengeViewHolder.
     */
    private void setChallengeOverlay(final int themeColor, final ParticipationViewHolder holder) {
        switch (themeColor) {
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
     * Holds a challenge card's views, looked up once when the holder is created so every bind
     * reuses them.
     */
    class ChallengeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The container made visible at each bind by handleChallengeResponse.
         */
        RelativeLayout challenge;
        ImageView header1 ;
        TextView challengeName ;
        TextView username ;
        TextView metaData ;
        View overlay ;
        ImageView profile_pic ;
        ImageView like ;
        ImageView comment ;
        /**
         * These two counter views also carry the listener pair in their tags, managed by
         * listenCounter.
         */
        TextView likeCounts;
        TextView commentsCounts;
        TextView time ;

        public ChallengeViewHolder(View view) {
            super(view);
            challenge = view.findViewById(R.id.challenge) ;
            header1 = view.findViewById(R.id.header1) ;
            challengeName = view.findViewById(R.id.challengeName) ;
            username = view.findViewById(R.id.username) ;
            metaData = view.findViewById(R.id.metaData) ;
            overlay = view.findViewById(R.id.overlay) ;
            profile_pic = view.findViewById(R.id.profile_pic) ;
            like = view.findViewById(R.id.like) ;
            comment = view.findViewById(R.id.comment) ;
            likeCounts = view.findViewById(R.id.likeCounts);
            commentsCounts = view.findViewById(R.id.commentsCounts);
            time = view.findViewById(R.id.time);
        }
    }

    /**
     * View references for an image-post card, including the pager and arrows of the image
     * carousel.
     */
    class PostImageViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout media ;
        private LinearLayout body_text_layout ;
        private LinearLayout image_layout ;
        private ImageView profile_pic ;
        private TextView user_name ;
        private TextView meta_message ;
        private TextView challenge_name ;
        private TextView time ;
        private TextView likeCounts ;
        private TextView commentsCounts ;
        private TextView body ;
        private ImageView like ;
        private ImageView comment ;
        private ViewPager view_pager ;
        private ImageView right_arrow ;
        private ImageView left_arrow ;
        public PostImageViewHolder(View view) {
            super(view);
            media = view.findViewById(R.id.media) ;
            body_text_layout = view.findViewById(R.id.body_text_layout) ;
            image_layout = view.findViewById(R.id.image_layout) ;
            profile_pic = view.findViewById(R.id.profile_pic) ;
            user_name = view.findViewById(R.id.user_name) ;
            meta_message = view.findViewById(R.id.meta_message) ;
            challenge_name = view.findViewById(R.id.challenge_name) ;
            time = view.findViewById(R.id.time) ;
            likeCounts = view.findViewById(R.id.likeCounts);
            commentsCounts = view.findViewById(R.id.commentsCounts);
            body = view.findViewById(R.id.body) ;
            // Lets the TextView handle taps on links inside the body text.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = view.findViewById(R.id.like) ;
            comment = view.findViewById(R.id.comment) ;
            view_pager = view.findViewById(R.id.view_pager) ;
            right_arrow = view.findViewById(R.id.right_arrow) ;
            left_arrow = view.findViewById(R.id.left_arrow) ;
        }
    }

    /**
     * View references for a video-post card; media is the tap target and media_photo shows the
     * thumbnail.
     */
    class PostVideoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout media ;
        private LinearLayout body_text_layout ;
        private LinearLayout video_layout ;
        private ImageView profile_pic ;
        private ImageView media_photo;
        private TextView user_name ;
        private TextView meta_message ;
        private TextView challenge_name ;
        private TextView time ;
        private TextView likeCounts ;
        private TextView commentsCounts ;
        private TextView body ;
        private ImageView like ;
        private ImageView comment ;

        public PostVideoViewHolder(View view) {
            super(view);
            media = view.findViewById(R.id.media) ;
            body_text_layout = view.findViewById(R.id.body_text_layout) ;
            video_layout = view.findViewById(R.id.video_layout) ;
            profile_pic = view.findViewById(R.id.profile_pic) ;
            media_photo = view.findViewById(R.id.media_photo) ;
            user_name = view.findViewById(R.id.user_name) ;
            meta_message = view.findViewById(R.id.meta_message) ;
            challenge_name = view.findViewById(R.id.challenge_name) ;
            time = view.findViewById(R.id.time) ;
            likeCounts = view.findViewById(R.id.likeCounts);
            commentsCounts = view.findViewById(R.id.commentsCounts);
            body = view.findViewById(R.id.body) ;
            // Same link handling for the video card's body text.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = view.findViewById(R.id.like) ;
            comment = view.findViewById(R.id.comment) ;
        }
    }

    /**
     * Has the same fields and ids as ChallengeViewHolder because it inflates the same layout; it
     * is kept as a separate class so onBindViewHolder can tell the card kinds apart with
     * instanceof.
     */
    class ParticipationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout challenge;
        ImageView header1 ;
        TextView challengeName ;
        TextView username ;
        TextView metaData ;
        View overlay ;
        ImageView profile_pic ;
        ImageView like ;
        ImageView comment ;
        TextView likeCounts;
        TextView commentsCounts;
        TextView time ;

        public ParticipationViewHolder(View view) {
            super(view);
            challenge = view.findViewById(R.id.challenge) ;
            header1 = view.findViewById(R.id.header1) ;
            challengeName = view.findViewById(R.id.challengeName) ;
            username = view.findViewById(R.id.username) ;
            metaData = view.findViewById(R.id.metaData) ;
            overlay = view.findViewById(R.id.overlay) ;
            profile_pic = view.findViewById(R.id.profile_pic) ;
            like = view.findViewById(R.id.like) ;
            comment = view.findViewById(R.id.comment) ;
            // Counter views whose tags hold the listener pair managed by listenCounter.
            likeCounts = view.findViewById(R.id.likeCounts);
            commentsCounts = view.findViewById(R.id.commentsCounts);
            time = view.findViewById(R.id.time);
        }
    }
}
