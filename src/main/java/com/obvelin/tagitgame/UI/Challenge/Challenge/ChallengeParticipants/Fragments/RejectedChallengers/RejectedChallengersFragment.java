/*
 * Fragment that shows the users who rejected one challenge. On creation it inflates its layout,
 * gets its presenter injected, attaches itself to it and reads the challenge id from its
 * arguments. On every resume it asks the presenter to rebuild the list, and the presenter reaches
 * the recycler and Context again through the two accessors.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class RejectedChallengersFragment extends BaseFragment implements IRejectedChallengersFragment{

    @Inject
    RejectedChallengersPresenter<IRejectedChallengersFragment> mPresenter;

    View rootView;
    RecyclerView recycler;

    String challengeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.rejected_challengers_fragment,container,false);

        // Injection has to come before Attach, because mPresenter is still null until this call
        // fills it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Expects the arguments bundle to carry the challenge id under the key c_id.
        this.challengeId = getArguments().getString("c_id");

        Initialize();
        return rootView;
    }

    private void Initialize(){
        recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setRejectedChallengers(challengeId);
    }

    @Override
    public RecyclerView recyclerView() {
        return recycler;
    }

    @Override
    public Context context() {
        return getContext();
    }
}
