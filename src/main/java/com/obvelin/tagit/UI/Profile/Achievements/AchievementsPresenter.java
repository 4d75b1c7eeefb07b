/*
 * Presenter for the achievements screen that only hands the data manager up to BasePresenter and
 * adds no behaviour of its own.
 */
package com.obvelin.tagit.UI.Profile.Achievements;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

public class AchievementsPresenter<V extends IAchievementsActivity> extends BasePresenter<V> implements IAchievementsPresenter<V> {

    public AchievementsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

}
