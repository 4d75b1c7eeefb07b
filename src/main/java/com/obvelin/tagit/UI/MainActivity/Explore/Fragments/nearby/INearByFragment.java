package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

/**
 * What the near by presenter needs from its view: a context for the adapter and the recycler it
 * fills.
 */
public interface INearByFragment extends IBaseFragment {


    Context                getFragmentContext();
    RecyclerView           getRecycler        ();

}
