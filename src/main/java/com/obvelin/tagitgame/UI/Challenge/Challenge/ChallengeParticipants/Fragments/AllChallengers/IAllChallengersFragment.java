/*
 * Exposes the views and context that AllChallengersPresenter needs to bind the loaded list and
 * switch between progress, list and empty state.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IAllChallengersFragment extends IBaseFragment {
    RecyclerView recyclerView();
    LinearLayout emptyState();
    ProgressBar progressBar();
    Context context();
}
