/*
 * Marks the search screen as a base activity view; it adds no methods.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface ISearchActivity extends IBaseActivity {

}
