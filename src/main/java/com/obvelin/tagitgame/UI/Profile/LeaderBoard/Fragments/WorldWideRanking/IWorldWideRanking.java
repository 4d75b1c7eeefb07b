/*
 * View contract the world-wide presenter uses to reach the fragment's context and RecyclerView,
 * alongside the base fragment calls.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IWorldWideRanking extends IBaseFragment{

    Context getFragmentContext();

    RecyclerView getRecycler();
}
