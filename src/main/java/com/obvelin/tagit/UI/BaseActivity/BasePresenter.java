package com.obvelin.tagit.UI.BaseActivity;

import com.obvelin.tagit.DataManager.IDataManager;

/**
 * Holds the view a presenter works on and the data manager it was built with. V is left unbound:
 * presenters bind it to activity views (IBaseActivity) and to fragment views (IBaseFragment).
 */
public class BasePresenter<V> {

    private final IDataManager mDataManager;

    private V mView;

    public BasePresenter(IDataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Called by the view right after injection; getView() is null before that.
     */
    public void Attach(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public IDataManager getDataManager() {
        return mDataManager;
    }
}
