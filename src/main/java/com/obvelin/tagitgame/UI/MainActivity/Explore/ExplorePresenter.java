/*
 * Presenter for the Explore screen. It passes the data manager to BasePresenter and adds no
 * behavior of its own.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

public class ExplorePresenter<v extends IExploreFragment> extends BasePresenter<v> implements IExplorePresenter<v> {



    public ExplorePresenter(IDataManager dataManager) {
        super(dataManager);
    }


}
