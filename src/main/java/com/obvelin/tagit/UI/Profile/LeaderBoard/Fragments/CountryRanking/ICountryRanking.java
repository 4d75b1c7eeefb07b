/*
 * View contract the country ranking presenter calls back through to get a context and the list to
 * fill.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface ICountryRanking extends IBaseFragment {

    Context getFragmentContext();

    RecyclerView getRecycler();
}
