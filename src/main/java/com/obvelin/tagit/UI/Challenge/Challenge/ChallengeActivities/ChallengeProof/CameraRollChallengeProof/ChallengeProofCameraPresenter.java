/*
 * Passes a finished proof post on to the data manager supplied at construction. uploadPost
 * forwards the challenge id, the post and the image list unchanged to uploadProofFromCamera.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofCameraPresenter<V extends IChallengeProofCameraActivity> extends BasePresenter<V> implements IChallengeProofCameraPresenter<V>{
    @Inject
    public ChallengeProofCameraPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void uploadPost(String challengeId, Post post, List<String> images) {
        getDataManager().uploadProofFromCamera(challengeId,post,images);
    }
}
