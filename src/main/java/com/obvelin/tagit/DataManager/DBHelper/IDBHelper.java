package com.obvelin.tagit.DataManager.DBHelper;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;

import java.util.List;

/**
 * Handles all the required DB requests from/to the app DB database
 */
public interface IDBHelper {


    /**
     * Results come back through the callback, not a return value. DBHelper calls it before
     * returning.
     */
    void getFeedActions(IDataManager.OnDataLoaded<List<Action>> onDataLoaded);
}
