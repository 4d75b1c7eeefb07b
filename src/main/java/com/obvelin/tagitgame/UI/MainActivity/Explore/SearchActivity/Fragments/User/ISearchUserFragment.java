/*
 * View contract for the user search screen, giving the presenter its context, result list and
 * empty-state layout.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface ISearchUserFragment extends IBaseFragment
{
    Context getFragmentContext();

    RecyclerView getRecycler();

    LinearLayout getEmptyLayout();

}
