/*
 * Gives the waiting-challengers presenter handles to every part of the screen it changes: the top
 * list with its header and divider, the second list, the progress bar and the scroll container it
 * reveals once loading has finished.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IWaitingChallengersFragment extends IBaseFragment {

    NestedScrollView rootView();

    ProgressBar      progress();

    RecyclerView recyclerView();

    RecyclerView secondRecyclerView();

    Context context();

    RelativeLayout topTenTitle();

    View divider();
}
