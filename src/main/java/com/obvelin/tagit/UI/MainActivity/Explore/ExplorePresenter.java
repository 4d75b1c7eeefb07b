/*
 * Presenter for the explore screen; it only passes the data manager to BasePresenter and adds no
 * behaviour of its own.
 */
package com.obvelin.tagit.UI.MainActivity.Explore;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

public class ExplorePresenter<v extends IExploreFragment> extends BasePresenter<v> implements IExplorePresenter<v>{


    public ExplorePresenter(IDataManager dataManager) {
        super(dataManager);
    }


}
