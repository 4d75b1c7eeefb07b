/*
 * View contract the featured presenter uses to reach the context and the list it fills.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IFeaturedFragment extends IBaseFragment {
    Context getFragmentContext();
    RecyclerView getRecycler();
}
