/*
 * Presenter for the search screen that only passes the data manager to the base presenter and adds
 * no behaviour of its own.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;

public class SearchPresenter<v extends ISearchActivity> extends BasePresenter<v> implements ISearchPresenter<v> {

    public SearchPresenter(IDataManager dataManager) {
        super(dataManager);
    }
}
