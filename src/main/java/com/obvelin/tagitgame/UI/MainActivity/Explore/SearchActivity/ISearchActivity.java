/*
 * Marker view contract for the search screen that adds nothing to the base activity contract.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface ISearchActivity extends IBaseActivity {




}
