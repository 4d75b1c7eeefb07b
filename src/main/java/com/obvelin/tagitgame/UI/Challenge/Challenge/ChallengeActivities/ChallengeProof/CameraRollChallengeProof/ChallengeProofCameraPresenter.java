/*
 * Presenter for the camera proof screen that forwards post uploads to the data manager obtained
 * through BasePresenter; it holds no state of its own.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofCameraPresenter<V extends IChallengeProofCameraActivity>
        extends BasePresenter<V>  implements IChallengeProofCameraPresenter<V> {

    @Inject
    public ChallengeProofCameraPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void uploadPost(String challangeId, Post post, List<String> images) {
        // The challenge id, post and image list pass through unchanged.
        getDataManager().uploadProofFromCamera(challangeId, post, images);
    }
}
