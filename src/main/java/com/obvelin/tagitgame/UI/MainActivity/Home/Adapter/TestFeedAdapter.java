/*
 * Turns a list of ActionFeed entries into RecyclerView cards, with one layout per kind of entry.
 * getItemViewType maps each entry's type string to a code, and onCreateViewHolder inflates a
 * layout and holder for that code. onBindViewHolder then picks a handler by holder class, which
 * fills text, images and click targets from the entry's challenge, user and post. Name and avatar
 * clicks open the signed-in user's own profile or another user's profile with the owner's id, and
 * challenge clicks open the challenge screen with the challenge id. The shared context field
 * starts every activity and loads the overlay drawables.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.Model.TestFeed.ActionFeed;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeedChallenge;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeedPost;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeedUser;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagitgame.UI.VideoPlayer.VideoPlayerActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestFeedAdapter extends RecyclerView.Adapter{

    /**
     * The constructor replaces this default with the caller's list, which is kept as a reference
     * and not copied. RecyclerView positions index straight into it.
     */
    List<ActionFeed> feeds = new ArrayList<>();
    /**
     * Used to build every Intent, start the activities, create the image pager and look up overlay
     * drawables, so it must be a context that can start activities.
     */
    Context context;

    public TestFeedAdapter(Context context , List<ActionFeed>feeds) {
        this.context=context;
        this.feeds=feeds;
    }

    /**
     * Codes are "challenge" to 1, "post_image" to 21, "post_video" to 22, and any other string to
     * 3, which covers participation entries. The type must be non-null because equals is called on
     * it. Matching is exact and case-sensitive, so "Challenge" falls through to 3.
     */
    @Override
    public int getItemViewType(int position) {

        if (feeds.get(position).getType().equals("challenge"))
            return  1;
        if (feeds.get(position).getType().equals("post_image"))
            return  21;
        if (feeds.get(position).getType().equals("post_video"))
            return  22;
        else
            return  3;
    }

    /**
     * Each branch returns, so only one runs. Code 3, and any other unknown code, reuses the
     * challenge card layout but wraps it in a ParticipationViewHolder. That holder class is what
     * later routes binding to handleParticipationCase instead of handleChallengeCase.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


           if (viewType == 1) {
               View view = LayoutInflater.from(parent.getContext()).inflate
                       (R.layout.feed_card_challenge, parent ,false);
               return new TestViewHolder.ChallengeViewHolder(view);

           }
        if (viewType == 21) {
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.feed_card_post_image, parent ,false);
            return new TestViewHolder.PostImageViewHolder(view);

        }
        if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.feed_card_post_video, parent ,false);
            return new TestViewHolder.PostVideoViewHolder(view);

        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.feed_card_challenge, parent ,false);
            return new TestViewHolder.ParticipationViewHolder(view);

        }


    }

    /**
     * Dispatches by the holder's class, not by the entry's type, so the holder made in
     * onCreateViewHolder decides the handler. The checks run in order, so a holder that is an
     * instance of more than one of these classes goes to the first match. A holder of none of them
     * is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ActionFeed feedItem = feeds.get(position);
        if (holder instanceof TestViewHolder.ChallengeViewHolder) {
            handleChallengeCase((TestViewHolder.ChallengeViewHolder) holder,feedItem);
        } else if (holder instanceof TestViewHolder.PostVideoViewHolder) {
            handlePostVideoCase((TestViewHolder.PostVideoViewHolder) holder,feedItem);
        } else if (holder instanceof TestViewHolder.PostImageViewHolder) {
            handlePostImageCase((TestViewHolder.PostImageViewHolder) holder,feedItem);
        } else if (holder instanceof TestViewHolder.ParticipationViewHolder) {
            handleParticipationCase((TestViewHolder.ParticipationViewHolder) holder,feedItem);
        }

    }

    /**
     * Fills a card for a created challenge: header image, "#"-prefixed name (a challenge named
     * "run" shows "#run"), fixed meta text, date, theme overlay, and the owner's name and avatar.
     * The entry's challenge and user must be non-null because their getters are called directly.
     * Listeners are set anew on every bind, replacing those left from an earlier entry on a
     * recycled holder.
     */
    private void handleChallengeCase(TestViewHolder.ChallengeViewHolder holder  , final   ActionFeed feedItem) {

        final ActionFeedChallenge challenge = feedItem.getChallenge();
        final ActionFeedUser user = feedItem.getUser();


        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Created new Challenge");
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));

        // Resolves to the ChallengeViewHolder overload through the holder's static type.
        setChallengeOverlay(challenge.getThemeColor(),holder);

        holder.username.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // Opens the own profile when the entry's owner equals the signed-in user's id, and
        // otherwise the other user's profile with the id under "u_id". getOwner must be non-null.
        // When no user is signed in, getUid gives null, so equals is false and the other-user path
        // runs.
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        // Same routing as the name click, so both targets behave alike.
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        // The whole card is a click target for the challenge, keyed by the entry's challenge id
        // under "id". The name and avatar are child views with their own listeners, so they take
        // their own clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // simple card_view we open the challenge details activity


                Intent intent = new Intent(context , ChallengeActivity.class);
                intent.putExtra("id" , feedItem.getChallengeId());
                context.startActivity(intent);

            }
        });
    }

    /**
     * Fills a video post card. The meta message and date are always set; the body row shows only
     * for non-null, non-empty text, and the video block only when a thumbnail URL exists.
     * Visibility is set in both branches of each check because a recycled holder keeps whatever
     * the previous entry left.
     */
    private void handlePostVideoCase(TestViewHolder.PostVideoViewHolder holder ,   final   ActionFeed feedItem) {

        final ActionFeedChallenge challenge = feedItem.getChallenge();
        final ActionFeedUser user = feedItem.getUser();
        final ActionFeedPost post = feedItem.getPost();

        holder.meta_message.setText(post.getMetaMessage());
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));

        // null is checked first, so isEmpty is never called on null; "" and null both hide the
        // row.
        if(post.getBody() == null || post.getBody().isEmpty()){
            holder.body_text_layout.setVisibility(View.GONE);
        }else{
            holder.body.setText(post.getBody());
            holder.body_text_layout.setVisibility(View.VISIBLE);
        }

        holder.challenge_name.setText(String.format("#%s", challenge.getName()));
        holder.user_name.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);

        // The avatar and name both route to the own or the other profile by comparing the owner to
        // the signed-in id, as in the challenge card.
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        // Only the challenge name opens the challenge here; the card itself gets no listener in
        // this case.
        holder.challenge_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context , ChallengeActivity.class);
                intent.putExtra("id" , feedItem.getChallengeId());
                context.startActivity(intent);

            }
        });

        // The thumbnail alone decides whether the block shows and gets a tap target. The video URL
        // is read only when the block is tapped.
        if(post.getVideoThumb() != null && !post.getVideoThumb().isEmpty()){
            Picasso.with(FacebookSdk.getApplicationContext()).load(post.getVideoThumb()).into(holder.media_photo);
            holder.media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context ,VideoPlayerActivity.class);
                    // The URL is passed as the Intent's data URI, not as a named extra.
                    intent.setData(Uri.parse(post.getVideoUrl()));
                    context.startActivity(intent);
                }
            });
            holder.video_layout.setVisibility(View.VISIBLE);
        }else{
            holder.video_layout.setVisibility(View.GONE);
        }

    }
        /**
         * Fills an image post card like the video case, then adds a swipeable gallery. A new
         * TestImagePager is built on each bind from the post's image list. Arrows show only for
         * two or more images, so a single image has none. The holder is final because the arrow
         * listeners read its pager when clicked.
         */
        private void handlePostImageCase(final TestViewHolder.PostImageViewHolder holder ,   final   ActionFeed feedItem) {

            final ActionFeedChallenge challenge = feedItem.getChallenge();
            final ActionFeedUser user = feedItem.getUser();
            final ActionFeedPost post = feedItem.getPost();

            holder.meta_message.setText(post.getMetaMessage());
            holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));

            if(post.getBody() == null || post.getBody().isEmpty()){
                holder.body_text_layout.setVisibility(View.GONE);
            }else{
                holder.body.setText(post.getBody());
                holder.body_text_layout.setVisibility(View.VISIBLE);
            }

            holder.challenge_name.setText(String.format("#%s", challenge.getName()));
            holder.user_name.setText(user.getFullName());
            Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);



            // null is checked before size, so a missing list and an empty list both hide the
            // gallery.
            if(post.getPostImages() != null && post.getPostImages().size() > 0) {
                holder.image_layout.setVisibility(View.VISIBLE);
                TestImagePager imagePager = new TestImagePager(context ,post.getPostImages());
                holder.view_pager.setAdapter(imagePager);
                if(post.getPostImages().size() > 1) {
                    holder.left_arrow.setVisibility(View.VISIBLE);
                    holder.right_arrow.setVisibility(View.VISIBLE);
                } else {
                    holder.left_arrow.setVisibility(View.GONE);
                    holder.right_arrow.setVisibility(View.GONE);
                }
            }else{
                holder.image_layout.setVisibility(View.GONE);
            }

            // Arrow listeners are attached even when the arrows are hidden or the gallery is gone.
            // This one steps back a page. ViewPager clamps the target to its range, so on page 0 a
            // request for -1 stays at 0.
            holder.left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.view_pager.getCurrentItem();
                    holder.view_pager.setCurrentItem(position - 1);
                }
            });

            // Steps forward a page. On the last of three pages (index 2), the request for 3 is
            // clamped back to 2.
            holder.right_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.view_pager.getCurrentItem();
                    holder.view_pager.setCurrentItem(position + 1);
                }
            });

            // Same own-or-other profile routing as the other cards.
            holder.profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                        Intent intent = new Intent(context , ProfileActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context , UserProfileActivity.class);
                        intent.putExtra("u_id" , feedItem.getOwner());
                        context.startActivity(intent);
                    }
                }
            });

            holder.user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                        Intent intent = new Intent(context , ProfileActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context , UserProfileActivity.class);
                        intent.putExtra("u_id" , feedItem.getOwner());
                        context.startActivity(intent);
                    }
                }
            });

            // Opens the challenge with its id under "id". As with video posts, the card body has
            // no listener.
            holder.challenge_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context , ChallengeActivity.class);
                    intent.putExtra("id" , feedItem.getChallengeId());
                    context.startActivity(intent);

                }
            });

    }

    /**
     * Differs from the challenge card only in its meta text and holder class. It shares the
     * challenge layout, so it shows the challenge header, theme overlay, and the participant's
     * name and avatar. A tap anywhere on the card opens the challenge.
     */
    private void handleParticipationCase(TestViewHolder.ParticipationViewHolder holder , final   ActionFeed feedItem) {

        final ActionFeedChallenge challenge = feedItem.getChallenge();
        final ActionFeedUser user = feedItem.getUser();


        Picasso.with(FacebookSdk.getApplicationContext()).load(challenge.getPathImg()).into(holder.header1);
        holder.challengeName.setText(String.format("#%s", challenge.getName()));
        holder.metaData.setText("Participated to this challenge");
        holder.time.setText(BaseUtils.getDate(feedItem.getCreationDate()));
        // Resolves to the ParticipationViewHolder overload.
        setChallengeOverlay(challenge.getThemeColor(),holder);

        holder.username.setText(user.getFullName());
        Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(holder.profile_pic);


        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(feedItem.getOwner().equals(FirebaseAuth.getInstance().getUid())){
                    Intent intent = new Intent(context , ProfileActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , UserProfileActivity.class);
                    intent.putExtra("u_id" , feedItem.getOwner());
                    context.startActivity(intent);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // simple card_view we open the challenge details activity


                Intent intent = new Intent(context , ChallengeActivity.class);
                intent.putExtra("id" , feedItem.getChallengeId());
                context.startActivity(intent);

            }
        });
    }

    /**
     * Counts the stored list directly, so the count always matches the list the binds index into.
     * Changes to the caller's list need a notify call before RecyclerView redraws.
     */
    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Maps theme codes 1 to 10 onto ten gradient drawables; for example, 3 gives the light blue
     * gradient and 10 the black one. Any other code, such as 0, matches no case and sets nothing.
     * The overlay then keeps the background it already had, possibly one set by an entry bound
     * earlier to the same holder.
     */
    private void setChallengeOverlay(int themeColor ,  final TestViewHolder.ChallengeViewHolder holder ) {


        switch (themeColor)
        {
            case 1 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple));
                break;
            case 2 :
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue));
                break;
            case 3 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_blue));
                break;
            case 4 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_green));
                break;
            case 5 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_green));
                break;
            case 6 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow));
                break;
            case 7 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_red));
                break;
            case 8 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_pink));
                break;
            case 9 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_gray));
                break;
            case 10 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_black));
                break;
        }
    }

    /**
     * Same mapping as the overload above, for participation holders. A change to one table must be
     * repeated in the other to keep the two in step.
     */
    private void setChallengeOverlay(int themeColor ,  final TestViewHolder.ParticipationViewHolder holder ) {


        switch (themeColor)
        {
            case 1 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_purple));
                break;
            case 2 :
                holder.overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_blue));
                break;
            case 3 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_blue));
                break;
            case 4 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_green));
                break;
            case 5 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_light_green));
                break;
            case 6 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_yellow));
                break;
            case 7 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_red));
                break;
            case 8 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_pink));
                break;
            case 9 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_gray));
                break;
            case 10 :
                holder. overlay.setBackground(context.getResources().getDrawable(R.drawable.gradient_black));
                break;
        }
    }
}
