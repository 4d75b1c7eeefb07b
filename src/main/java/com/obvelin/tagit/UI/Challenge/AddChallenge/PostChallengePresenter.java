/*
 * Posts a challenge through the data manager and routes the outcome back to the attached view.
 * Progress is shown before the call and cancelled on both success and failure.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import android.graphics.Bitmap;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Challenges.CustomChallenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class PostChallengePresenter<v extends IPostChallegeActivity> extends BasePresenter<v> implements IPostChallengePresenter<v> {

    @Inject
    public PostChallengePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void PostChallenge(boolean share, Bitmap challengeHeader, Challenge challenge) {
        getView().showProgress();

        getDataManager().PostChallenge(share, challengeHeader, challenge, new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String challengeId) {
                getView().SwitchToChallengeInfo(challengeId);
                getView().cancelProgress();
                // After success the shared CustomChallenge color and image are reset to -1 and
                // null, so they no longer hold this challenge's values.
                CustomChallenge.color = -1;
                CustomChallenge.image = null;
            }

            @Override
            public void onFail(String error) {
                // Failure only shows the error text; the draft is left as it is.
                getView().showToast(error);
                getView().cancelProgress();
            }
        });

    }
}
