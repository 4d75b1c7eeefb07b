/*
 * Holds four RecyclerView.ViewHolder types as static nested classes. Each holder looks up its
 * row's child views by ID once, in its constructor, and keeps them in fields, so a recycled row
 * can be refilled without searching the view tree again. The outer class carries no state. The two
 * post holders also make their body text respond to link taps, so any layout inflated for them
 * must contain a body view.
 */
package com.obvelin.tagit.UI.MainActivity.Home.Adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.R;

/**
 * Serves only as a container for the nested holders. Because they are static, they are created
 * without an instance of this class.
 */
public class TestViewHolder {


    /**
     * There is nothing to set up here, since the class has no fields.
     */
    public TestViewHolder() {
    }


    /**
     * Caches the views of a participation row. Every field is package-private, so only code in
     * this package can read them. Any ID missing from the inflated layout leaves its field null,
     * because findViewById returns null rather than throwing.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout challenge;
        ImageView header1,profile_pic,like,comment;
        TextView challengeName,username,metaData,likeCounts,commentsCounts,time;
        /**
         * Kept as a plain View, since no subclass methods are used on it and so no cast is needed.
         */
        View overlay;

        public ParticipationViewHolder(View itemView) {
            super(itemView);
            challenge = (RelativeLayout) itemView.findViewById(R.id.challenge);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            challengeName = (TextView) itemView.findViewById(R.id.challengeName);
            username = (TextView) itemView.findViewById(R.id.username);
            metaData = (TextView) itemView.findViewById(R.id.metaData);
            overlay = itemView.findViewById(R.id.overlay);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
            time = (TextView)itemView.findViewById(R.id.time);

        }
    }
    /**
     * Has the same fields and the same ID lookups as ParticipationViewHolder, line for line. A
     * layout change that affects one lookup therefore affects both holders alike.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout challenge;
        ImageView header1,profile_pic,like,comment;
        TextView challengeName,username,metaData,likeCounts,commentsCounts,time;
        View overlay;

        public ChallengeViewHolder(View itemView) {
            super(itemView);
            challenge = (RelativeLayout) itemView.findViewById(R.id.challenge);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            challengeName = (TextView) itemView.findViewById(R.id.challengeName);
            username = (TextView) itemView.findViewById(R.id.username);
            metaData = (TextView) itemView.findViewById(R.id.metaData);
            overlay = itemView.findViewById(R.id.overlay);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
            time = (TextView)itemView.findViewById(R.id.time);

        }
    }

    /**
     * Caches the views of a post row: the author, challenge, time and count texts, the like and
     * comment images, a ViewPager, and the two arrow ImageViews beside it. Unlike the two holders
     * above, these fields are public.
     */
    public static class PostImageViewHolder extends RecyclerView.ViewHolder {
        public TextView user_name;
        public TextView meta_message;
        public TextView challenge_name;
        public TextView time;
        public TextView likeCounts;
        public TextView commentsCounts;
        public TextView body;
        public ImageView profile_pic,like,comment;
        public ViewPager view_pager;
        public ImageView left_arrow,right_arrow;
        public LinearLayout body_text_layout,image_layout;
        public RelativeLayout media;

        public PostImageViewHolder(View itemView) {
            super(itemView);
            media = (RelativeLayout) itemView.findViewById(R.id.media);
            body_text_layout = (LinearLayout) itemView.findViewById(R.id.body_text_layout);
            image_layout = (LinearLayout) itemView.findViewById(R.id.image_layout);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            meta_message = (TextView)itemView.findViewById(R.id.meta_message);
            challenge_name = (TextView)itemView.findViewById(R.id.challenge_name);
            time = (TextView)itemView.findViewById(R.id.time);
            likeCounts = (TextView)itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView)itemView.findViewById(R.id.commentsCounts);
            body = (TextView) itemView.findViewById(R.id.body);
            // LinkMovementMethod lets taps on link spans in the body text be handled; without it,
            // links display but do not react. This call throws NullPointerException if the layout
            // has no R.id.body view.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            view_pager = (ViewPager) itemView.findViewById(R.id.view_pager);
            right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
            left_arrow = (ImageView) itemView.findViewById(R.id.left_arrow);

        }
    }

    /**
     * Has the same text and action views as PostImageViewHolder, but with media_photo and
     * video_layout in place of the pager and arrows, so its layout needs no ViewPager.
     */
    public static class PostVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView user_name;
        public TextView meta_message;
        public TextView challenge_name;
        public TextView time;
        public TextView likeCounts;
        public TextView commentsCounts;
        public TextView body;
        public ImageView profile_pic,like,comment,media_photo;
        public LinearLayout body_text_layout,video_layout;
        public RelativeLayout media;

        public PostVideoViewHolder(View itemView) {
            super(itemView);

            media = (RelativeLayout) itemView.findViewById(R.id.media);
            body_text_layout = (LinearLayout) itemView.findViewById(R.id.body_text_layout);
            video_layout = (LinearLayout) itemView.findViewById(R.id.video_layout);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            media_photo = (ImageView) itemView.findViewById(R.id.media_photo);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            meta_message = (TextView)itemView.findViewById(R.id.meta_message);
            challenge_name = (TextView)itemView.findViewById(R.id.challenge_name);
            time = (TextView)itemView.findViewById(R.id.time);
            likeCounts = (TextView)itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView)itemView.findViewById(R.id.commentsCounts);
            body = (TextView) itemView.findViewById(R.id.body);
            // Needed for the same reason as in PostImageViewHolder: without it, link spans in body
            // would not react to taps.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
        }

    }
}
