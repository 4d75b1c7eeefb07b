/*
 * View contract the rejected-challengers presenter talks to: it supplies the list widget to fill
 * and a Context for building the adapter.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IRejectedChallengersFragment extends IBaseFragment{
    RecyclerView recyclerView();
    Context context();
}
