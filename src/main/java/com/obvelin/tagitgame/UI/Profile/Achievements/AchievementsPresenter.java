/*
 * Presenter for the achievements screen: it only hands the data manager to BasePresenter and adds
 * no behaviour of its own.
 */
package com.obvelin.tagitgame.UI.Profile.Achievements;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

public class AchievementsPresenter<V extends IAchievementsActivity> extends BasePresenter<V> implements IAchievementsPresenter<V> {
    public AchievementsPresenter(IDataManager dataManager) {super(dataManager);
    }
}
