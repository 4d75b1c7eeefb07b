/*
 * Forwards each of the three post kinds unchanged to the data manager, together with the view from
 * getView(), so the data manager can report back to the screen. It adds no fields of its own, and
 * the view must be attached before a post call for getView() to return the activity.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import android.graphics.Bitmap;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class AddPostPresenter <V extends IAddPostActivity> extends BasePresenter<V>
        implements IAddPostPresenter<V> {

    @Inject
    public AddPostPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void PostNoMedia(String CH_ID, Post Easy_Post) {
        getDataManager().uploadPostNoMedia(CH_ID, Easy_Post, getView());
    }

    @Override
    public void PostImageMedia(Bitmap image, String CH_ID, Post Easy_Post) {

        getDataManager().uploadPostImageMedia(image, CH_ID, Easy_Post, getView());

    }

    @Override
    public void PostVideoMedia(Bitmap thumb, String video, String CH_ID, Post Easy_Post) {

        getDataManager().uploadPostVideoMedia(thumb, video, CH_ID, Easy_Post, getView());

    }
}
