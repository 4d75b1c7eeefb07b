/*
 * Gives a presenter what it needs to show rejected challengers on this screen: the list widget to
 * fill and a context for building the adapter.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IRejectedChallengersFragment extends IBaseFragment{

    RecyclerView recyclerView();

    Context context();
}
