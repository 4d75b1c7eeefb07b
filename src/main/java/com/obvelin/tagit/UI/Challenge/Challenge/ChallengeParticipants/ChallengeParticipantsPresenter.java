/*
 * Presenter for the participants screen, built with a data manager that is passed on to
 * BasePresenter. reloadList makes the held ParticipantAdapter rebind every row.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Adapter.ParticipantAdapter;

import javax.inject.Inject;

public class ChallengeParticipantsPresenter<V extends IChallengeParticipants> extends BasePresenter<V> implements IChallengeParticipantsPresenter<V> {

    ParticipantAdapter adapter;

    @Inject
    public ChallengeParticipantsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void reloadList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setParticipantsList(String challengeId) {

    }
}
