/*
 * View contract the challenges presenter needs: the list it fills and a context for the adapter it
 * builds.
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IChallengesFragment extends IBaseFragment{

    RecyclerView recycler();

    Context context();
}
