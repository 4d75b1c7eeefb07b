/*
 * Exposes the views and context that ApprovedChallengersPresenter writes to: the progress bar and
 * scroll view it toggles, the top-ten title, divider and recycler it shows or hides together, and
 * the second recycler for the remaining challengers.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IApprovedChallengersFragment extends IBaseFragment {
    ProgressBar progress();
    NestedScrollView rootView();
    RelativeLayout topTenTitle();
    RecyclerView recyclerView();
    RecyclerView secondRecyclerView();
    Context context();
    View divider();
}
