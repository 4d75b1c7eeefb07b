/*
 * Presenter for the participants screen, built with the data manager passed on to BasePresenter.
 * setParticipantsList does nothing, and reloadList redraws the adapter held in the adapter field.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Adapter.ParticipantAdapter;

import javax.inject.Inject;

public class ChallengeParticipantsPresenter<v extends IChallengeParticipants> extends BasePresenter<v> implements IChallengeParticipantsPresenter<v>{


    ParticipantAdapter adapter;
    @Inject
    public ChallengeParticipantsPresenter(IDataManager mDataLayerManager) {
        super(mDataLayerManager);
    }



    @Override
    public void setParticipantsList(String challengeId) {
    }

    @Override
    public void reloadList() {
        adapter.notifyDataSetChanged();
    }

}
