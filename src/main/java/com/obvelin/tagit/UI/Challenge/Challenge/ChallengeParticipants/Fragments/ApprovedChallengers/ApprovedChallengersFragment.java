/*
 * Shows a challenge's approved challengers in two stacked lists, a top ten and the rest, inside a
 * scroll view that stays hidden until both loads finish. onCreateView inflates the layout, injects
 * and attaches the presenter, reads the challenge id and looks up the views. The loads start in
 * onResume, so they run again each time the screen comes back. The presenter counts finished loads
 * in its dataLoad field, and onResume resets that field before it starts both requests.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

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

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class ApprovedChallengersFragment extends BaseFragment implements IApprovedChallengersFragment {


    @Inject
    ApprovedChallengersPresenter<IApprovedChallengersFragment> mPresenter;
    View rootView;

    ProgressBar progress;
    NestedScrollView content_layout;

    RecyclerView recycler, rest;
    RelativeLayout top10_title;
    View divider;

    String challengeId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.approved_challengers_fragment, container, false);
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Needs an arguments bundle that holds the "c_id" key, because getArguments() returns null
        // when none was set.
        challengeId =  getArguments().getString("c_id");

        Initialize();

        return rootView;
    }

    private void Initialize() {
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        content_layout = (NestedScrollView) rootView.findViewById(R.id.content_layout);
        divider = rootView.findViewById(R.id.divider);
        top10_title = (RelativeLayout) rootView.findViewById(R.id.top10_title);
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        // Both lists sit in one NestedScrollView. Nested scrolling is turned off on each list so
        // the outer view scrolls them together.
        recycler.setNestedScrollingEnabled(false);
        rest = (RecyclerView) rootView.findViewById(R.id.rest);
        rest.setNestedScrollingEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding the content and showing the progress bar on every resume means the spinner
        // returns until both lists reload.
        content_layout.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // Must be reset to 0 before the two requests, because the presenter reveals the content
        // only when the count is exactly 2. A count left at 2 from the last resume would climb to
        // 3 and then 4, and the content would never appear.
        mPresenter.dataLoad = 0;
        mPresenter.getTopTenApprovedChallengers(challengeId);
        mPresenter.getRestApprovedChallengers(challengeId);
    }

    /**
     * Returns the scroll container that holds both lists, which the presenter toggles when loading
     * ends.
     */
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
        return  getContext();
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
