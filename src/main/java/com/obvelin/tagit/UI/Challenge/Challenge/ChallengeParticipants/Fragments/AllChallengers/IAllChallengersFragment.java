/*
 * Views and context that the all-challengers presenter needs from its screen: the list, the
 * progress bar, the empty-state layout and a context for the adapter.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IAllChallengersFragment extends IBaseFragment {
    RecyclerView recyclerView();
    ProgressBar progressBar();
    LinearLayout emptyState();
    Context context();

}
