/*
 * Shows the posts of one challenge as a RecyclerView list, newest at the top, with an image card
 * or a video card chosen by each post's type. Each bind fills the card from the Post, then makes
 * one-shot Firebase reads keyed by challengeId and post id: the challenge name, the post's image
 * list (image cards only), whether the signed-in user's uid sits under the post's likes node, and
 * the owner's user record. It also attaches live listeners on the likesCount and commentsCount
 * nodes. Each holder stores those listeners so a rebind detaches the old pair first. Taps open
 * comment, profile, image or video screens, and like taps go through the IDataManager.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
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
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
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
import java.util.Collections;
import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter {

    /**
     * Posts in display order, index 0 at the top; addItem is the only method that adds to it.
     */
    private List<Post> posts = new ArrayList<>();
    /**
     * Database paths used below: challenges/<challengeId>/name,
     * posts/<challengeId>/<postId>/{postImages, likesCount, commentsCount}, users/<userId> and
     * likes/<postId>/<uid>.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference postsRef = firebaseDatabase.getReference("posts");
    private DatabaseReference challengesRef = firebaseDatabase.getReference("challenges");
    private DatabaseReference user = firebaseDatabase.getReference("users");
    private DatabaseReference likes = firebaseDatabase.getReference("likes");
    private Context context;
    private String challengeId;
    private IDataManager dataManager;
    /**
     * Pager built by the most recent image-list callback; each callback replaces it and sets its
     * click listener before returning.
     */
    ImagePager pagerAdapter;
    FragmentManager fragmentManager;
    /**
     * Used only as the source Activity for the shared-element transition into ImagePlayerActivity;
     * every other screen is started through context.
     */
    Activity activity;

    /**
     * The Activity and context come in separately because the transition helper needs an Activity
     * while the screens are started from the context.
     */
    public ActivitiesAdapter(Context context, String challengeId,
                             IDataManager dataManager,
                             FragmentManager fragmentManager, Activity activity) {
        this.context = context;
        Collections.reverse(posts);
        this.dataManager = dataManager;
        this.challengeId = challengeId;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    /**
     * Inserts at index 0 so the newest post shows first, and notifyItemInserted(0) shifts the
     * existing rows down without rebinding them all. For example, with 3 posts the new one takes
     * index 0 and the old indices 0..2 become 1..3. Duplicates are not checked, so adding the same
     * post twice shows it twice.
     */
    public void addItem(Post post) {

        posts.add(0, post);
        notifyItemInserted(0);

    }

    /**
     * Only type 0 maps to the image card. Every other type value, for example 1 or 2, maps to the
     * video card (view type 1).
     */
    @Override
    public int getItemViewType(int position) {
        if (posts.get(position).getType() == 0) {

            return 0;
        } else {

            return 1;
        }
    }

    /**
     * The view type from getItemViewType picks both the layout and the holder class. attachToRoot
     * is false because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_activity_card_type_image, parent, false);
            return new ImageViewHolder(view);
        } else {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_activity_card_type_video, parent, false);
            return new VideoViewHolder(view);
        }
    }

    /**
     * Branches on the holder class rather than the view type. Each branch fills static fields from
     * the Post at once and starts asynchronous reads whose callbacks write into the same holder
     * later.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Post post = posts.get(position);
        if (holder instanceof ImageViewHolder) {

            final ImageViewHolder holder1 = (ImageViewHolder) holder;
            // One-shot read of the challenge name, shown with a leading '#'. For example, "summer"
            // is shown as "#summer". Read errors go to an empty consumer, so the name simply stays
            // as it was.
            RxFirebaseDatabase.observeSingleValueEvent(challengesRef.child(challengeId).child("name")).
                    subscribe(new Consumer<DataSnapshot>() {
                        @Override
                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                            String challengeName = dataSnapshot.getValue(String.class);
                            holder1.challenge_name.setText(String.format("#%s", challengeName));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });


            // Body is shown only when it is non-null and non-empty. Hiding the layout in the else
            // branch stops a recycled card from showing the previous post's body.
            if (post.getBody() != null && !post.getBody().isEmpty()) {
                ((ImageViewHolder) holder).body.setText(post.getBody());
                ((ImageViewHolder) holder).body_text_layout.setVisibility(View.VISIBLE);
            } else
                ((ImageViewHolder) holder).body_text_layout.setVisibility(View.GONE);


            // Hidden until the image list arrives, so a recycled card does not show the previous
            // post's pager while the read is pending.
            holder1.image_layout.setVisibility(View.GONE);
            RxFirebaseDatabase.observeSingleValueEvent(postsRef.child(challengeId).child(post.getId()).
                    child("postImages")).toObservable()
                    .subscribe(new Consumer<DataSnapshot>() {
                        @Override
                        public void accept(final DataSnapshot dataSnapshot) {
                            // The callback can arrive after this holder has been detached or
                            // rebound to another post. Comparing the post now at the holder's
                            // position with the captured post, by reference, drops such stale
                            // results.
                            if (holder1.getAdapterPosition() == RecyclerView.NO_POSITION
                                    || posts.get(holder1.getAdapterPosition()) != post)
                                return;

                            // URLs are collected in the child order of the postImages node. The
                            // pager's page index later refers to this order.
                            final List<String> images = new ArrayList<>();
                            for (DataSnapshot snapshot : dataSnapshot.getChildren())
                                images.add(snapshot.getValue(String.class));

                            pagerAdapter = new ImagePager(context, images);
                            holder1.view_pager.setAdapter(pagerAdapter);

                            // Arrows are shown only when there is more than one image. For
                            // example, 1 image hides them and 3 images shows them.
                            if (dataSnapshot.getChildrenCount() > 1) {
                                holder1.right_arrow.setVisibility(View.VISIBLE);
                                holder1.left_arrow.setVisibility(View.VISIBLE);
                            } else {
                                holder1.right_arrow.setVisibility(View.GONE);
                                holder1.left_arrow.setVisibility(View.GONE);
                            }

                            // With zero images the image area stays hidden, as it was set before
                            // the read.
                            if (dataSnapshot.getChildrenCount() > 0)
                                holder1.image_layout.setVisibility(View.VISIBLE);
                            else
                                holder1.image_layout.setVisibility(View.GONE);

                            // A tap passes the whole URL list and the tapped page index to
                            // ImagePlayerActivity. The tapped view's transition name drives the
                            // shared-element animation; ImagePager gives every page the same name.
                            pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
                                @Override
                                public void onImageClickListener(View view, int position) {
                                    Intent intent = new Intent(context, ImagePlayerActivity.class);
                                    // The cast holds because images was created as an ArrayList
                                    // above.
                                    intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                                    intent.putExtra("position", position);
                                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                            view,
                                            ViewCompat.getTransitionName(view));
                                    context.startActivity(intent, activityOptionsCompat.toBundle());


                                }
                            });
                        }
                    });

            // Listeners are replaced on every bind, so they always act on this holder's pager. On
            // page 0, setCurrentItem(-1) is clamped by ViewPager to 0, so the tap does nothing.
            holder1.left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentItem = holder1.view_pager.getCurrentItem();
                    holder1.view_pager.setCurrentItem(currentItem - 1);


                }
            });

            // On the last page, ViewPager clamps the index past the end back to the last page.
            holder1.right_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentItem = holder1.view_pager.getCurrentItem();
                    holder1.view_pager.setCurrentItem(currentItem + 1);

                }
            });


            ((ImageViewHolder) holder).meta_message.setText(post.getMetaMessage());
            ((ImageViewHolder) holder).time.setText(BaseUtils.getDate(post.getCreationDate()));
            ((ImageViewHolder) holder).likeCounts.setText(String.valueOf(post.getLikesCount()));
            ((ImageViewHolder) holder).commentsCounts.setText(String.valueOf(post.getCommentsCount()));
            // The counts set just above come from the Post, and handleLikeCommentPost then
            // replaces them with live values. setOwner fills the name and picture once the user
            // record loads.
            this.setOwner(post, (ImageViewHolder) holder);
            this.handleLikeCommentPost(post, (ImageViewHolder) holder);
        } else if (holder instanceof VideoViewHolder) {
            // Same as the image branch for the name, body, counts, owner and likes; only the media
            // area differs.
            final VideoViewHolder holder1 = (VideoViewHolder) holder;


            RxFirebaseDatabase.observeSingleValueEvent(challengesRef.child(challengeId).child("name")).
                    subscribe(new Consumer<DataSnapshot>() {
                        @Override
                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                            String challengeName = dataSnapshot.getValue(String.class);
                            holder1.challenge_name.setText(String.format("#%s", challengeName));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });


            if (post.getBody() != null && !post.getBody().isEmpty()) {
                ((VideoViewHolder) holder).body.setText(post.getBody());
                ((VideoViewHolder) holder).body_text_layout.setVisibility(View.VISIBLE);
            } else
                ((VideoViewHolder) holder).body_text_layout.setVisibility(View.GONE);


            // The video area is shown only when a thumbnail URL exists. Picasso loads the
            // thumbnail through the application context.
            if (post.getVideoThumb() != null && !post.getVideoThumb().isEmpty()) {
                Picasso.with(FacebookSdk.getApplicationContext()).load(post.getVideoThumb()).into(((VideoViewHolder) holder).media_photo);
                ((VideoViewHolder) holder).media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        // The video URL goes to the player as the intent's data Uri.
                        intent.setData(Uri.parse(post.getVideoUrl()));
                        context.startActivity(intent);
                    }
                });
                ((VideoViewHolder) holder).video_layout.setVisibility(View.VISIBLE);

            } else
                ((VideoViewHolder) holder).video_layout.setVisibility(View.GONE);


            ((VideoViewHolder) holder).meta_message.setText(post.getMetaMessage());
            ((VideoViewHolder) holder).time.setText(BaseUtils.getDate(post.getCreationDate()));
            ((VideoViewHolder) holder).likeCounts.setText(String.valueOf(post.getLikesCount()));
            ((VideoViewHolder) holder).commentsCounts.setText(String.valueOf(post.getCommentsCount()));
            // Same follow-up calls as the image branch, through the VideoViewHolder overloads.
            this.setOwner(post, (VideoViewHolder) holder);
            this.handleLikeCommentPost(post, (VideoViewHolder) holder);
        }
    }

    /**
     * Resets the icon to the unliked state before the async read, so a recycled holder never shows
     * the previous post's like state. The read is one-shot: the post counts as liked when
     * likes/<postId> has a child keyed by the signed-in uid. The view's tag mirrors the icon and
     * is the state the click handler reads.
     */
    private void handleLikeCommentPost(final Post post, final ImageViewHolder holder) {
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(post.getId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(((FirebaseAuth.getInstance()).getUid()))) {
                            holder.like.setImageResource(R.drawable.like);
                            holder.like.setTag("like");

                        } else {
                            holder.like.setImageResource(R.drawable.unlike);
                            holder.like.setTag("unlike");

                        }
                    }
                });


        // A tap flips the icon and tag right away and asks the data manager to store the change.
        // The number shown is not touched here; it changes only through the likesCount listener
        // below.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("like".equals(holder.like.getTag())) {
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikePost(challengeId, post.getId());
                    holder.like.setTag("unlike");

                } else {
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeAPost(challengeId, post.getId());
                    holder.like.setTag("like");

                }
            }
        });


        // Detaches the listener left from this holder's previous bind. Otherwise it would keep
        // writing the old post's count into this reused card. The stored reference and listener
        // are replaced together as a pair.
        if (holder.likesCountRef != null)
            holder.likesCountRef.removeEventListener(holder.likesCountListener);
        holder.likesCountRef = postsRef.child(challengeId).child(post.getId()).child("likesCount");
        holder.likesCountListener = holder.likesCountRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // When the node is missing the value is null, and the count set from the
                        // Post stays on screen.
                        Integer likesCount = dataSnapshot.getValue(Integer.class);
                        if (likesCount != null)
                            holder.likeCounts.setText(String.valueOf(likesCount));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


        // Same detach-then-attach order as for likesCount, applied to the comment count.
        if (holder.commentsCountRef != null)
            holder.commentsCountRef.removeEventListener(holder.commentsCountListener);
        holder.commentsCountRef = postsRef.child(challengeId).child(post.getId()).child("commentsCount");
        holder.commentsCountListener = holder.commentsCountRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Integer commentsCount = dataSnapshot.getValue(Integer.class);
                        if (commentsCount != null)
                            holder.commentsCounts.setText(String.valueOf(commentsCount));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        // Opens the comment screen with the challengeId and postId extras that identify the post.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("postId", post.getId());
                context.startActivity(intent);
            }
        });

    }


    /**
     * Same steps as the ImageViewHolder overload, line for line; a change to one usually has to be
     * made to the other.
     */
    private void handleLikeCommentPost(final Post post, final VideoViewHolder holder) {
        holder.like.setImageResource(R.drawable.unlike);
        holder.like.setTag("unlike");
        RxFirebaseDatabase.observeSingleValueEvent(likes.child(post.getId()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(((FirebaseAuth.getInstance()).getUid()))) {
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
                if ("like".equals(holder.like.getTag())) {
                    holder.like.setImageResource(R.drawable.unlike);
                    dataManager.UnlikePost(challengeId, post.getId());
                    holder.like.setTag("unlike");
                } else {
                    holder.like.setImageResource(R.drawable.like);
                    dataManager.likeAPost(challengeId, post.getId());
                    holder.like.setTag("like");

                }
            }
        });


        if (holder.likesCountRef != null)
            holder.likesCountRef.removeEventListener(holder.likesCountListener);
        holder.likesCountRef = postsRef.child(challengeId).child(post.getId()).child("likesCount");
        holder.likesCountListener = holder.likesCountRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Integer likesCount = dataSnapshot.getValue(Integer.class);
                        if (likesCount != null)
                            holder.likeCounts.setText(String.valueOf(likesCount));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


        if (holder.commentsCountRef != null)
            holder.commentsCountRef.removeEventListener(holder.commentsCountListener);
        holder.commentsCountRef = postsRef.child(challengeId).child(post.getId()).child("commentsCount");
        holder.commentsCountListener = holder.commentsCountRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Integer commentsCount = dataSnapshot.getValue(Integer.class);
                        if (commentsCount != null)
                            holder.commentsCounts.setText(String.valueOf(commentsCount));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("postId", post.getId());
                context.startActivity(intent);
            }
        });

    }


    /**
     * One-shot read of users/<userId>, mapped to User. If no record exists, the method returns and
     * the name, picture and click handler keep whatever the holder showed before.
     */
    private void setOwner(final Post post, final ImageViewHolder holder) {
        user.child(post.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                if (user == null)
                    return;
                holder.user_name.setText(user.getFullName());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        // A post by the signed-in user opens their own profile screen. Any other
                        // owner opens UserProfileActivity with the owner's id under "u_id".
                        if (post.getUserId().equals(mAuth.getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", post.getUserId());
                            context.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Counterpart of the ImageViewHolder overload for video cards, with identical behavior.
     */
    private void setOwner(final Post post, final VideoViewHolder holder) {
        user.child(post.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                if (user == null)
                    return;
                holder.user_name.setText(user.getFullName());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

                holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        if (post.getUserId().equals(mAuth.getUid())) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, UserProfileActivity.class);
                            intent.putExtra("u_id", post.getUserId());
                            context.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Row count is the size of posts, so it grows by one with each addItem.
     */
    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Holds the video card's views and the live count listeners currently attached for this card.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout body_text_layout;
        private LinearLayout video_layout;
        private ImageView profile_pic, media_photo, like, comment;
        private TextView body, user_name, challenge_name,
                time, likeCounts, commentsCounts, meta_message;
        private RelativeLayout media;
        /**
         * Kept per holder so the next bind can remove the exact listener it attached last time.
         */
        private DatabaseReference likesCountRef, commentsCountRef;
        private ValueEventListener likesCountListener, commentsCountListener;

        public VideoViewHolder(View itemView) {
            super(itemView);

            media = (RelativeLayout) itemView.findViewById(R.id.media);
            body_text_layout = (LinearLayout) itemView.findViewById(R.id.body_text_layout);
            video_layout = (LinearLayout) itemView.findViewById(R.id.video_layout);

            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            media_photo = (ImageView) itemView.findViewById(R.id.media_photo);

            user_name = (TextView) itemView.findViewById(R.id.user_name);
            meta_message = (TextView) itemView.findViewById(R.id.meta_message);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);

            time = (TextView) itemView.findViewById(R.id.time);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);

            body = (TextView) itemView.findViewById(R.id.body);
            // Makes link spans in the body text respond to taps.
            body.setMovementMethod(LinkMovementMethod.getInstance());

            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
        }
    }

    /**
     * Holds the image card's views, including the pager and its arrows, plus the live count
     * listeners currently attached for this card.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout body_text_layout;
        private LinearLayout image_layout;
        private ImageView profile_pic,
                like, comment, right_arrow, left_arrow;
        private TextView body, user_name, challenge_name,
                time, likeCounts, commentsCounts, meta_message;
        private RelativeLayout media;
        /**
         * Its adapter is replaced each time this card's image list is read.
         */
        private ViewPager view_pager;
        private DatabaseReference likesCountRef, commentsCountRef;
        private ValueEventListener likesCountListener, commentsCountListener;

        public ImageViewHolder(View itemView) {
            super(itemView);

            media = (RelativeLayout) itemView.findViewById(R.id.media);
            body_text_layout = (LinearLayout) itemView.findViewById(R.id.body_text_layout);
            image_layout = (LinearLayout) itemView.findViewById(R.id.image_layout);

            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);

            user_name = (TextView) itemView.findViewById(R.id.user_name);
            meta_message = (TextView) itemView.findViewById(R.id.meta_message);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);

            time = (TextView) itemView.findViewById(R.id.time);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);

            body = (TextView) itemView.findViewById(R.id.body);
            body.setMovementMethod(LinkMovementMethod.getInstance());

            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            view_pager = (ViewPager) itemView.findViewById(R.id.view_pager);

            right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
            left_arrow = (ImageView) itemView.findViewById(R.id.left_arrow);
        }
    }


}
