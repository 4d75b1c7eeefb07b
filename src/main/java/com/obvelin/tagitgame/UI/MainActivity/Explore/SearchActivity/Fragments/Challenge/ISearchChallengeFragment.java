/*
 * View contract that the challenge search presenter drives: it exposes the result list, the
 * empty-state layout and a context for building the list adapter.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface ISearchChallengeFragment extends IBaseFragment{

    RecyclerView getRecycler();
    LinearLayout getEmptyLayout();
    Context getFragmentContext();

}
