/*
 * View contract through which the challenges presenter gets the list widget to fill and a context
 * for building the adapter.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IChallengesFragment extends IBaseFragment {
    RecyclerView recycler();
    Context context();
}
