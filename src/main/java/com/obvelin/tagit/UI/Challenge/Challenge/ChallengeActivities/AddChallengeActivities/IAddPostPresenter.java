/*
 * Presenter contract with one upload call per post kind: text only, an image bitmap, or a video
 * given as a thumbnail plus a file path, each tied to a challenge id.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import android.graphics.Bitmap;

import com.obvelin.tagit.Model.Post;

public interface IAddPostPresenter<V> {

    void PostNoMedia(String CH_ID, Post Easy_Post);

    void PostImageMedia(Bitmap image,String CH_ID, Post Easy_Post);

    void PostVideoMedia(Bitmap thumb, String video,String CH_ID, Post Easy_Post);


}
