/*
 * Runs the main screen's checks against the data manager and turns each asynchronous result into
 * one view call. Challenge creation is a chain: createChallenge checks the weekly limit, then
 * either asks the view for the second-challenge dialog or calls checkUserPoints(false) directly.
 * That dialog's confirmation comes back into checkUserPoints(true). checkUserPoints ends by either
 * opening creation or showing the no-points dialog.
 */
package com.obvelin.tagitgame.UI.MainActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class MainPresenter<V extends IMainActivity> extends BasePresenter<V> implements IMainPresenter<V> {

    @Inject
    public MainPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void checkProfileCompleteness() {
        getDataManager().checkProfileCompliteness(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean isComplete) {
                // Only an incomplete profile produces a dialog; a complete profile or any failure
                // leaves the view untouched.
                if (!isComplete){
                    getView().showProfileComplitnessDialog();
                }
            }

            @Override
            public void onFail(String errorMassage) {

            }
        });
    }

    @Override
    public void createChallenge() {
        getDataManager().checkWeeklyChallenge(new IDataManager.OnCheckWeeklyChallengeCreation() {
            @Override
            public void isWeeklyChallengeCreated(boolean is) {
                // If a weekly challenge already exists, the view's dialog decides whether to
                // continue, so points are not checked yet.
                if (is)
                    getView().showSecondWeeklyChallengeDialog();
                else
                    checkUserPoints(false);
            }

            @Override
            public void onFail(String errorMassage) {
                getView().showToast(errorMassage);
            }
        });
    }

    @Override
    public void checkUserPoints(boolean isSecondChallengeInWeek) {
        getDataManager().checkUserPoints(isSecondChallengeInWeek, new IDataManager.OnUserPointValueListener() {
            @Override
            public void userHaveEnoughPoints(boolean have) {
                if (have)
                    getView().switchToCreateChallengeActivity();
                else
                    getView().showNoPointDialog();
            }

            // The failure message is shown as a toast, and neither creation nor the no-points
            // dialog opens.
            @Override
            public void onFail(String errorMassage) {
                getView().showToast(errorMassage);
            }
        });
    }
}
