/*
 * Views and context that the approved-challengers presenter drives: the top-ten list with its
 * title and divider, the list of the rest, the progress bar, the scroll container shown when
 * loading ends, and a context for adapters and toasts.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IApprovedChallengersFragment extends IBaseFragment {
    RecyclerView recyclerView();
    RecyclerView secondRecyclerView();
    Context context();
    RelativeLayout topTenTitle();
    ProgressBar progress();
    NestedScrollView rootView();
    View divider();

}
