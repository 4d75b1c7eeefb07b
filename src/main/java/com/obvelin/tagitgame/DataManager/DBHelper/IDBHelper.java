/*
 * Defines local storage reads; its one operation hands stored feed Actions to an OnDataLoaded
 * callback instead of returning them.
 */
package com.obvelin.tagitgame.DataManager.DBHelper;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Action;

import java.util.List;

public interface IDBHelper {
    void getFeedActions(IDataManager.OnDataLoaded<List<Action>> onDataLoaded);
}
