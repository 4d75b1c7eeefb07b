/*
 * Presenter for the search screen that only passes the data manager to its base class and adds no
 * behaviour.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;

public class SearchPresenter <v extends ISearchActivity> extends BasePresenter<v>
        implements ISearchPresenter<v>{
    public SearchPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }
}
