/*
 * Renders a mixed activity feed in a RecyclerView and picks one of four card kinds for each item
 * from the item's type string. getItemViewType turns the type into a numeric code,
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder sends each
 * holder, by its class, to a handle method that fills text, images and click listeners. Clicking
 * the author opens either the signed-in user's own profile or another user's profile, and clicking
 * the challenge opens the challenge screen. Holders are recycled, so every bind resets visibility
 * and replaces the listeners left by earlier items.
 */
package com.obvelin.tagit.UI.MainActivity.Home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.Model.TestFeed.ActionFeed;
import com.obvelin.tagit.Model.TestFeed.ActionFeedChallenge;
import com.obvelin.tagit.Model.TestFeed.ActionFeedPost;
import com.obvelin.tagit.Model.TestFeed.ActionFeedUser;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestFeedAdapter extends RecyclerView.Adapter {

    /**
     * Used to start activities from the click listeners and to look up the overlay gradients in
     * the setChallengeOverlay methods.
     */
    Context context;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is kept by
     * reference. Its order defines adapter positions and getItemCount, and RecyclerView shows
     * changes to it only after the adapter is notified.
     */
    List<ActionFeed> feeds = new ArrayList<>();

    public TestFeedAdapter(Context context, List<ActionFeed> feeds) {
        this.context = context;
        this.feeds = feeds;
    }


    /**
     * Maps the type string to a code: "challenge" gives 1, "post_image" 21, "post_video" 22, and
     * any other string gives 3. The comparison is exact and case-sensitive, so "Challenge" yields
     * 3. These codes must match the checks in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (feeds.get(position).getType().equals("challenge"))
            return 1;
        else if (feeds.get(position).getType().equals("post_image"))
            return 21;
        else if (feeds.get(position).getType().equals("post_video"))
            return 22;
        else
            return 3;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false because RecyclerView adds the item view to
        // the parent itself.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
            return new TestViewHolder.ChallengeViewHolder(view);
        } else if (viewType == 21) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_image, parent, false);
            return new TestViewHolder.PostImageViewHolder(view);
        } else if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_post_video, parent, false);
            return new TestViewHolder.PostVideoViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_challenge, parent, false);
            return new TestViewHolder.ParticipationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type. The video check comes before the
        // image check, and a holder that matches none of the four classes is left unbound.
        final ActionFeed feedItem = feeds.get(position);
        if ((holder instanceof TestViewHolder.ChallengeViewHolder))
            handleChallengeCase((TestViewHolder.ChallengeViewHolder) holder, feedItem);
        else if ((holder instanceof TestViewHolder.PostVideoViewHolder))
            handlePostVideoCase((TestViewHolder.PostVideoViewHolder) holder, feedItem);
        else if ((holder instanceof TestViewHolder.PostImageViewHolder))
            handlePostImageCase((TestViewHolder.PostImageViewHolder) holder, feedItem);
        else if ((holder instanceof TestViewHolder.ParticipationViewHolder))
            handleParticipationCase((TestViewHolder.ParticipationViewHolder) holder, feedItem);

    }

    /**
     * Fills a challenge card. The header gets the challenge image, "#name", a fixed caption, the
     * formatted creation date and a theme gradient; the author gets a name and picture. The name
     * and the picture both open a profile, and a tap anywhere else on the card opens
     * ChallengeActivity.
     */
    private void handleChallengeCase(final TestViewHolder.ChallengeViewHolder holder, final ActionFeed feedItem) {
        ActionFeedChallenge challenge = feedItem.getChallenge();
        ActionFeedUser user = feedItem.getUser();

        //Header
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        // A challenge named "summer" is shown as "#summer".
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Created new Challenge");
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));
        // Resolves to the ChallengeViewHolder overload, which maps theme codes 1 to 10 to
        // gradients.
        setChallengeOverlay(challenge.getThemeColor(), holder);


        holder.username.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);


        // Each bind replaces this listener, so a recycled card always opens the profile of the
        // item it now shows.
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The owner id is compared with the current Firebase uid. If nobody is signed in,
                // getUid returns null, the comparison is false, and the other-user profile opens
                // with the owner id under "u_id". The user's own profile opens with no extras.
                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        // Covers taps outside the name and picture, which consume their own clicks. The challenge
        // id is passed under the key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", feedItem.getChallengeId());
                context.startActivity(intent);

            }
        });

    }

    /**
     * Fills a video post card: meta message, date, optional body text, "#challenge", and the
     * author name and picture. It shows a video thumbnail only when one exists. The picture and
     * name open a profile, the challenge label opens ChallengeActivity, and the thumbnail area
     * starts VideoPlayerActivity.
     */
    private void handlePostVideoCase(final TestViewHolder.PostVideoViewHolder holder, final ActionFeed feedItem) {

        ActionFeedChallenge challenge = feedItem.getChallenge();
        ActionFeedUser user = feedItem.getUser();
        final ActionFeedPost post = feedItem.getPost();

        holder.meta_message.setText(post.getMetaMessage());
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));


        // A null or empty body hides the whole text block. setText is skipped in that case, so a
        // recycled holder may keep old text, but it is not visible.
        if (post.getBody() != null && !post.getBody().isEmpty()) {
            holder.body.setText(post.getBody());
            holder.body_text_layout.setVisibility(View.VISIBLE);
        } else
            holder.body_text_layout.setVisibility(View.GONE);

        holder.challenge_name.setText(String.format("#%s", challenge.getName()));
        holder.user_name.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }

            }
        });
        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        // In post cards only the "#name" label opens the challenge, while in challenge and
        // participation cards the whole card does.
        holder.challenge_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", feedItem.getChallengeId());
                context.startActivity(intent);
            }
        });

        // The video section depends only on the thumbnail. With a null or empty thumbnail the
        // section is hidden even if a video URL exists. The media listener is set only in the
        // visible branch, so a listener from an earlier bind may remain on the hidden layout.
        if (post.getVideoThumb() != null && !post.getVideoThumb().isEmpty()) {
            Picasso.with(FacebookSdk.getApplicationContext()).load(post.getVideoThumb()).into(holder.media_photo);
            holder.media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);

                    // The video URL goes in as the intent's data URI rather than as an extra. It
                    // is read from the captured post when the tap happens.
                    intent.setData(Uri.parse(post.getVideoUrl()));
                    context.startActivity(intent);

                }
            });
            holder.video_layout.setVisibility(View.VISIBLE);
        } else {
            holder.video_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills an image post card. It mirrors the video case, but instead of a thumbnail it builds a
     * swipeable pager of the post's images, with arrow buttons when there is more than one image.
     */
    private void handlePostImageCase(final TestViewHolder.PostImageViewHolder holder, final ActionFeed feedItem) {

        ActionFeedChallenge challenge = feedItem.getChallenge();
        ActionFeedUser user = feedItem.getUser();
        final ActionFeedPost post = feedItem.getPost();

        holder.meta_message.setText(post.getMetaMessage());
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));


        if (post.getBody() != null && !post.getBody().isEmpty()) {
            holder.body.setText(post.getBody());
            holder.body_text_layout.setVisibility(View.VISIBLE);
        } else
            holder.body_text_layout.setVisibility(View.GONE);

        holder.challenge_name.setText(String.format("#%s", challenge.getName()));
        holder.user_name.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);
        // Both arrows are hidden first, so a holder recycled from a multi-image post does not show
        // arrows on a single-image post.
        holder.left_arrow.setVisibility(View.GONE);
        holder.right_arrow.setVisibility(View.GONE);
        // For example, 3 images show the pager with 3 pages and both arrows, 1 image shows the
        // pager with no arrows, and a null or empty list hides the whole image area. A new
        // TestImagePager is created on every bind and replaces the pager's previous adapter.
        if (post.getPostImages() != null && post.getPostImages().size() > 0) {
            holder.image_layout.setVisibility(View.VISIBLE);
            TestImagePager imagePagerAdapter = new TestImagePager(context, post.getPostImages());
            holder.view_pager.setAdapter(imagePagerAdapter);
            if (post.getPostImages().size() > 1) {
                holder.left_arrow.setVisibility(View.VISIBLE);
                holder.right_arrow.setVisibility(View.VISIBLE);
            }

        } else {
            holder.image_layout.setVisibility(View.GONE);

        }


        // The arrow listeners are set whatever the image count. ViewPager clamps the requested
        // index into range, so left on page 0 stays on 0 and right on the last page stays there.
        holder.left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.view_pager.getCurrentItem();
                holder.view_pager.setCurrentItem(currentPosition - 1);
            }
        });
        holder.right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.view_pager.getCurrentItem();
                holder.view_pager.setCurrentItem(currentPosition + 1);

            }
        });

        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        holder.challenge_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", feedItem.getChallengeId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Fills a participation card in the same way as handleChallengeCase, with a different caption.
     * The click targets are the same: name and picture open a profile, and the rest of the card
     * opens the challenge.
     */
    private void handleParticipationCase(final TestViewHolder.ParticipationViewHolder holder, final ActionFeed feedItem) {

        ActionFeedChallenge challenge = feedItem.getChallenge();
        ActionFeedUser user = feedItem.getUser();

        //Header
        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Participated to this challenge");
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));
        // Resolves to the ParticipationViewHolder overload, because it is the one matching this
        // holder type.
        setChallengeOverlay(challenge.getThemeColor(), holder);


        holder.username.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);


        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("u_id", feedItem.getOwner());
                    context.startActivity(intent);

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChallengeActivity.class);
                intent.putExtra("id", feedItem.getChallengeId());
                context.startActivity(intent);

            }
        });

    }

    /**
     * Equal to the size of the feed list, so an empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Theme codes 1 to 10 each select one gradient; for example, 4 gives gradient_green. Any other
     * value, including 0, matches no case and leaves the overlay's current background, which on a
     * recycled holder is the previous item's gradient.
     */
    private void setChallengeOverlay(int theme, TestViewHolder.ChallengeViewHolder holder) {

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
     * Uses the same theme-to-gradient mapping as the ChallengeViewHolder overload, so the two must
     * be changed together when a theme is added.
     */
    private void setChallengeOverlay(int theme, TestViewHolder.ParticipationViewHolder holder) {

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
