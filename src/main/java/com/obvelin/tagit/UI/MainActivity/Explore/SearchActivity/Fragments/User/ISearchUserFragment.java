/*
 * View contract the user search presenter drives: it supplies a context for the adapter, plus the
 * recycler and empty-state layout whose visibility the presenter switches.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface ISearchUserFragment extends IBaseFragment {

    Context getFragmentContext();

    RecyclerView getRecycler();

    LinearLayout getEmptyLayout();

}
