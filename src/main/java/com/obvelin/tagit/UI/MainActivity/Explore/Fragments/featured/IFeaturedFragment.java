/*
 * View contract the featured presenter relies on: a context for its adapter and the RecyclerView
 * it configures.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IFeaturedFragment extends IBaseFragment{

    Context getFragmentContext();
    RecyclerView getRecycler();

}
