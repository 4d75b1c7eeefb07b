package com.obvelin.tagit.UI.Profile.LeaderBoard;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

public class LeaderBoardPresenter<v extends ILeaderBoardActivity> extends BasePresenter<v> implements ILeaderBoardPresenter<v> {

    /**
     * Constructor with the IDataManager parameter
     *
     * @param dataManager - DataManager from the implements
     */
    public LeaderBoardPresenter(IDataManager dataManager) {
        super(dataManager);
    }
}
