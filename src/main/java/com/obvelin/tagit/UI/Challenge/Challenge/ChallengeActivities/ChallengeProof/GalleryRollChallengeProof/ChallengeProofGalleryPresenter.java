/*
 * Presenter for the gallery proof screen. It takes the data manager through its constructor and
 * passes uploads straight to it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofGalleryPresenter<V extends IChallengeProofGalleryActivity> extends BasePresenter<V>
        implements IChallengeProofGalleryPresenter<V>{

    @Inject
    public ChallengeProofGalleryPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Hands the challenge id, post and image list unchanged to the data manager's gallery upload.
     */
    @Override
    public void uploadPost(String challengeId, Post post, List<String> uploadedImages) {
        getDataManager().uploadProofFromGallery(challengeId,post,uploadedImages);
    }
}
