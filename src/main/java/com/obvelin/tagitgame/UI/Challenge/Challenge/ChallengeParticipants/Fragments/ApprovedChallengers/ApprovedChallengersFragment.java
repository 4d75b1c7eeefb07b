/*
 * Shows the approved challengers of one challenge in two stacked recyclers inside a scroll view.
 * Creating the view injects and attaches the presenter, reads the challenge id from the arguments
 * and looks up the views. Each resume hides the content, shows progress, resets the presenter's
 * counter and starts both loads. The presenter then writes back through the getters, including the
 * scroll view it makes visible.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class ApprovedChallengersFragment extends BaseFragment implements IApprovedChallengersFragment{
    @Inject
    ApprovedChallengersPresenter<IApprovedChallengersFragment> mPresenter;
    ProgressBar progress;
    NestedScrollView content_layout;
    RecyclerView recycler,rest;
    View rootView,divider;
    RelativeLayout top10_title;
    String challengeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.approved_challengers_fragment, container, false);
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        challengeId = getArguments().getString("c_id");
        Initialize();
        return rootView;
    }

    private void Initialize(){
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        content_layout = (NestedScrollView) rootView.findViewById(R.id.content_layout);
        divider = rootView.findViewById(R.id.divider);
        top10_title = (RelativeLayout) rootView.findViewById(R.id.top10_title);
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        // Nested scrolling is turned off on both recyclers so that the outer NestedScrollView
        // scrolls the two lists as one page.
        recycler.setNestedScrollingEnabled(false);
        rest = (RecyclerView) rootView.findViewById(R.id.rest);
        rest.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading restarts on every resume, not only on creation, so returning to the fragment
        // fetches both lists again.
        content_layout.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // The counter must be zeroed before either request starts. Otherwise the counts from the
        // previous resume would carry on to 3 and 4, the check for 2 would never match, and the
        // content hidden above would stay hidden.
        mPresenter.dataLoad=0;
        mPresenter.getTopTenApprovedChallengers(challengeId);
        mPresenter.getRestApprovedChallengers(challengeId);
    }

    @Override
    public NestedScrollView rootView() {
        return content_layout;
    }

    @Override
    public ProgressBar progress() {
        return progress;
    }

    @Override
    public RecyclerView recyclerView() {
        return recycler;
    }

    @Override
    public RecyclerView secondRecyclerView() {
        return rest;
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public RelativeLayout topTenTitle() {
        return top10_title;
    }

    @Override
    public View divider() {
        return divider;
    }
}
