/*
 * Caches the child views of four kinds of list rows, each as a RecyclerView view holder nested in
 * an outer class that has no members of its own. Each holder looks up its views by id once, in its
 * constructor, on the row view it is given, so an adapter can bind data through the cached fields
 * instead of searching the row on every bind. Two holders read the same twelve ids for
 * challenge-style rows. The other two share a post layout and differ in their media part: an image
 * pager with arrows, or a video thumbnail. Each cast assumes the row layout declares that id with
 * that widget type, or the constructor throws ClassCastException.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home.Adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.R;

public class TestViewHolder {

    /**
     * Holds a challenge row; its fields are package-private, so only code in this package can bind
     * them.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout challenge ;
        ImageView header1 ;
        TextView challengeName ;
        TextView username ;
        TextView metaData ;
        View overlay ;
        ImageView  profile_pic ;
        ImageView like ;
        ImageView comment ;
        TextView likeCounts ;
        TextView commentsCounts ;
        TextView time ;

        /**
         * Looks up twelve ids on the given row view; an id the layout lacks leaves its field null
         * rather than failing here.
         */
        public ChallengeViewHolder(View itemView) {
            super(itemView);
            challenge = (RelativeLayout) itemView.findViewById(R.id.challenge);
            header1 = (ImageView) itemView.findViewById(R.id.header1);
            challengeName = (TextView) itemView.findViewById(R.id.challengeName);
            username = (TextView) itemView.findViewById(R.id.username);
            metaData = (TextView) itemView.findViewById(R.id.metaData);
            // Kept as a plain View because only generic View operations such as visibility are
            // reachable through this field.
            overlay = itemView.findViewById(R.id.overlay);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Reads exactly the same ids and widget types as ChallengeViewHolder, so it needs a row layout
     * with the same structure; the separate class lets an adapter tell the two row kinds apart by
     * holder type.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout challenge ;
        ImageView header1 ;
        TextView challengeName ;
        TextView username ;
        TextView metaData ;
        View overlay ;
        ImageView  profile_pic ;
        ImageView like ;
        ImageView comment ;
        TextView likeCounts ;
        TextView commentsCounts ;
        TextView time ;

        /**
         * Expects a row that declares every id read below; a missing one stays null until an
         * adapter touches it.
         */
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
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Holds a post row with an image area; its fields are public, so code outside this package can
     * bind them too.
     */
    public static class PostImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout media ;
        public LinearLayout body_text_layout ;
        public LinearLayout image_layout ;
        public ImageView profile_pic ;
        public TextView user_name ;
        public TextView meta_message  ;
        public TextView challenge_name ;
        public TextView time ;
        public TextView likeCounts ;
        public TextView commentsCounts ;
        public TextView body ;
        public ImageView like ;
        public ImageView comment ;
        /**
         * Pager that pages through the post's images inside image_layout; the two arrow views
         * below sit beside it.
         */
        public ViewPager view_pager ;
        public ImageView right_arrow ;
        public ImageView left_arrow ;

        /**
         * The layout must contain a body TextView, because the constructor calls a method on body
         * as soon as it is found, and a missing body throws NullPointerException here.
         */
        public PostImageViewHolder(View itemView) {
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
            // Makes links in the body text clickable
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            view_pager = (ViewPager) itemView.findViewById(R.id.view_pager);
            right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
            left_arrow = (ImageView) itemView.findViewById(R.id.left_arrow);
        }
    }

    /**
     * Holds a post row like PostImageViewHolder, with video_layout and a single media_photo in
     * place of the pager and arrows.
     */
    public static class PostVideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout media ;
        public LinearLayout body_text_layout ;
        public LinearLayout video_layout ;
        public ImageView profile_pic ;
        public TextView user_name ;
        public TextView meta_message  ;
        public TextView challenge_name ;
        public TextView time ;
        public TextView likeCounts ;
        public TextView commentsCounts ;
        public TextView body ;
        public ImageView like ;
        public ImageView comment ;
        /**
         * Single image in the video area, unlike the pager the image holder uses.
         */
        public ImageView media_photo ;


        /**
         * As with the image holder, body must exist in the row layout, since its movement method
         * is set during construction.
         */
        public PostVideoViewHolder(View itemView) {
            super(itemView);
            media = (RelativeLayout) itemView.findViewById(R.id.media);
            body_text_layout = (LinearLayout) itemView.findViewById(R.id.body_text_layout);
            video_layout = (LinearLayout) itemView.findViewById(R.id.video_layout);
            profile_pic = (ImageView) itemView.findViewById(R.id.profile_pic);
            // Lookup order does not matter here, because each findViewById call is independent of
            // the others.
            media_photo = (ImageView) itemView.findViewById(R.id.media_photo);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            meta_message = (TextView) itemView.findViewById(R.id.meta_message);
            challenge_name = (TextView) itemView.findViewById(R.id.challenge_name);
            time = (TextView) itemView.findViewById(R.id.time);
            likeCounts = (TextView) itemView.findViewById(R.id.likeCounts);
            commentsCounts = (TextView) itemView.findViewById(R.id.commentsCounts);
            body = (TextView) itemView.findViewById(R.id.body);
            // Makes links in the body text clickable
            body.setMovementMethod(LinkMovementMethod.getInstance());
            like = (ImageView) itemView.findViewById(R.id.like);
            comment = (ImageView) itemView.findViewById(R.id.comment);

        }
    }

}
