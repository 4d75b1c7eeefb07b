/*
 * Picks the create button's look from whether a weekly challenge already exists. It asks the data
 * manager and, in the callback, sets the view's create image and a tag of "50" or "10" that
 * FinalStep reads when create is tapped. On failure the callback does nothing, so the button keeps
 * its layout image and no tag is set.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class FinalStepPresenter<V extends IFinalStep> extends BasePresenter<V> implements IFinalStepPresenter<V> {

    @Inject
    public FinalStepPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void displayCreateChallengeButton() {
        getDataManager().checkWeeklyChallenge(new IDataManager.OnCheckWeeklyChallengeCreation() {
            @Override
            public void isWeeklyChallengeCreated(boolean exists) {

                if(exists){
                    // The image and the tag always change together, so the tag matches the picture
                    // the user sees.
                    getView().createButton().setImageResource(R.drawable.create_challenge_50);
                    getView().createButton().setTag("50");
                }
                else{
                    getView().createButton().setImageResource(R.drawable.create_challenge_10);
                    getView().createButton().setTag("10");
                }

            }

            @Override
            public void onFail(String localizeMessage) {

            }

        });

    }
}
