/*
 * Leaderboard presenter that only hands its data manager to BasePresenter and adds no behaviour.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

public class LeaderBoardPresenter<v extends ILeaderBoardActivity> extends BasePresenter<v> implements ILeaderBoardPresenter<v> {
    public LeaderBoardPresenter(IDataManager dataManager) {
        super(dataManager);
    }
}
