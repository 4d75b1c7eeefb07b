/*
 * Lists what the challenge search presenter needs from its fragment: a context, the result list
 * and the layout shown when nothing is found.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface ISearchChallengeFragment extends IBaseFragment {
    Context getFragmentContext();
    RecyclerView getRecycler();
    LinearLayout getEmptyLayout();
}
