/*
 * View contract for the waiting-challengers screen: the presenter toggles the progress bar and the
 * scrolling content, fills two lists, and hides the top-ten title and divider when that list is
 * empty.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IWaitingChallengersFragment extends IBaseFragment{
    NestedScrollView rootView();
    ProgressBar progress();
    RecyclerView recyclerView();
    RecyclerView secondRecyclerView();
    Context context();
    RelativeLayout topTenTitle();
    View divider();
}
