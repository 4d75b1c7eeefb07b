/*
 * Presenter for the gallery proof screen that forwards a finished post and its image URLs straight
 * to the data manager.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofGalleryPresenter<V extends IChallengeProofGalleryActivity> extends BasePresenter<V> implements IChallengeProofGalleryPresenter<V> {

    @Inject
    public ChallengeProofGalleryPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void uploadPost(String chId, Post post, List<String> imagesUrl) {
        // No work happens here beyond delegation, and the data manager handles the upload.
        getDataManager().uploadProofFromGallery(chId,post,imagesUrl);
    }
}
