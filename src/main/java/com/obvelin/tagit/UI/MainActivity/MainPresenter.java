/*
 * Presenter for the main screen that turns data-layer answers into calls on its view. A challenge
 * request runs as a chain: the weekly-challenge check either shows the second-challenge dialog,
 * whose confirmation re-enters checkUserPoints with true, or goes straight to checkUserPoints with
 * false; the points check then opens challenge creation or shows the no-points dialog. Failures in
 * those two checks surface as a toast, while a failed profile check shows nothing. MainActivity
 * attaches itself before calling any of these.
 */
package com.obvelin.tagit.UI.MainActivity;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

import javax.inject.Inject;

public class MainPresenter<V extends IMainActivity> extends BasePresenter<V> implements IMainPresenter<V>{

    @Inject
    public MainPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void checkProfileCompleteness() {
        getDataManager().checkProfileCompliteness(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // Only an incomplete profile (false) reaches the view; a complete one does
                // nothing.
                if(!response){
                    getView().showProfileComplitnessDialog();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    @Override
    public void createChallenge() {
        getDataManager().checkWeeklyChallenge(new IDataManager.OnCheckWeeklyChallengeCreation() {
            @Override
            public void isWeeklyChallengeCreated(boolean created) {
                if(created){
                    getView().showSecondWeeklyChallengeDialog();
                }else {
                    checkUserPoints(false);
                }
            }

            @Override
            public void onFail(String response) {
                getView().showToast(response);
            }
        });
    }

    @Override
    public void checkUserPoints(boolean understanding) {
        getDataManager().checkUserPoints(understanding, new IDataManager.OnUserPointValueListener() {
            @Override
            public void userHaveEnoughPoints(boolean response) {
                if(response){
                    getView().switchToCreateChallengeActivity();
                }else {
                    getView().showNoPointDialog();
                }
            }

            @Override
            public void onFail(String response) {
                getView().showToast(response);
            }
        });
    }

}
