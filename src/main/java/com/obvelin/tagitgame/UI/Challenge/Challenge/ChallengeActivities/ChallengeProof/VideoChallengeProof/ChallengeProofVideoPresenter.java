/*
 * Presenter for the video proof screen that hands a finished post and its challenge id straight to
 * the data manager.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class ChallengeProofVideoPresenter<V extends IChallengeProofVideoActivity> extends BasePresenter<V> implements IChallengeProofVideoPresenter<V> {

    @Inject
    public ChallengeProofVideoPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void uploadPostVideo(String chId, Post post) {
        // The video and thumbnail URLs travel inside the Post itself, not as separate arguments.
        getDataManager().uploadProofFromVideo(chId,post);
    }
}
