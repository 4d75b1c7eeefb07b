/*
 * View contract the challenges presenter relies on: it exposes the list's RecyclerView and a
 * Context for building the adapter.
 */
package com.obvelin.tagit.UI.Profile.Challenges.MyChallenges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IMyChallengesFragment extends IBaseFragment {
    RecyclerView recycler();
    Context context();
}
