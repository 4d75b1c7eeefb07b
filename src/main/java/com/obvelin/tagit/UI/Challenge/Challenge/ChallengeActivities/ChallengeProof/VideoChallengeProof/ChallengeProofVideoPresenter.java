/*
 * Presenter for the video proof screen. It takes the data manager through its constructor and
 * passes uploads straight to it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class ChallengeProofVideoPresenter <V extends IChallengeProofVideoActivity> extends BasePresenter<V>
        implements IChallengeProofVideoPresenter<V>{

    @Inject
    public ChallengeProofVideoPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Hands the challenge id and the post, which already holds the media URLs, unchanged to the
     * data manager's video upload.
     */
    @Override
    public void uploadPostVideo(String challengeId, Post post) {
        getDataManager().uploadProofFromVideo(challengeId,post);
    }
}
