/*
 * Chooses which create button the final step shows. It asks the data manager whether the weekly
 * challenge was already created, then sets the view's create button image and a "50" or "10" tag,
 * which FinalStep reads when the button is tapped.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

/**
 * Extends {@link BasePresenter}
 */
public class FinalStepPresenter<V extends IFinalStep> extends BasePresenter<V> implements IFinalStepPresenter<V> {

    @Inject
    public FinalStepPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void displayCreateChallengeButton() {
        // display the appropriate create button that user clicks to start creating his challenge!
        getDataManager().checkWeeklyChallenge(new IDataManager.OnCheckWeeklyChallengeCreation() {
            @Override
            public void isWeeklyChallengeCreated(boolean created) {
                // Image and tag are set together so the button the user sees matches the flag
                // FinalStep passes on: "50" becomes true and "10" becomes false.
                if (created) {
                    getView().createButton().setImageResource(R.drawable.create_challenge_50);
                    getView().createButton().setTag("50");
                } else {
                    getView().createButton().setImageResource(R.drawable.create_challenge_10);
                    getView().createButton().setTag("10");
                }
            }

            @Override
            public void onFail(String message) {
                // On failure only a toast is shown and the tag stays null, so FinalStep stores the
                // fields on a create tap but does not hand off.
                Toast.makeText(getView().createButton().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
