/*
 * View contract the challenges presenter reads: the RecyclerView to fill and a context for its
 * adapter.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IMyChallengesFragment extends IBaseFragment {
    RecyclerView recycler();

    Context context();
}
