/*
 * Lets the trending presenter reach the fragment's Context and the RecyclerView it fills.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface ITrendingFragment extends IBaseFragment {
    Context getFragmentContext();
    RecyclerView getRecycler();
}
