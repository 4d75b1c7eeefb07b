/*
 * Shows the challengers of one challenge in a list and hands the loading to an injected presenter.
 * onCreateView inflates the layout, then injects and attaches the presenter, reads the challenge
 * id from the arguments and looks up the list, progress and empty-state views. Only after that
 * does it ask the presenter to load. The presenter later reaches those views through the getters
 * below, so the lookups must finish before the load request starts.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class AllChallengersFragment extends BaseFragment implements IAllChallengersFragment {


    @Inject
    AllChallengersPresenter<IAllChallengersFragment> mPresenter;
    View rootView;

    RecyclerView recycler;
    ProgressBar progress;
    LinearLayout empty_state;

    String challengeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.others_challengers_fragment, container, false);
        // Injection has to run before Attach, because mPresenter is only set by the component.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // The fragment must be created with an arguments bundle that holds the "c_id" key. Without
        // a bundle, getArguments() returns null and this line throws.
        challengeId =  getArguments().getString("c_id");

        Initialize();
        mPresenter.setOtherChallengers(challengeId);

        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        empty_state = (LinearLayout) rootView.findViewById(R.id.empty_state);

    }

    @Override
    public RecyclerView recyclerView() {
        return recycler;
    }

    @Override
    public ProgressBar progressBar() {
        return progress;
    }

    @Override
    public LinearLayout emptyState() {
        return empty_state;
    }

    @Override
    public Context context() {
        return  getContext();
    }


}
