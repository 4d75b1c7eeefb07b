/*
 * Fragment that shows the users still waiting on a challenge, split into a top-ten list and a list
 * of the rest inside one scroll view. Creation inflates the layout, injects and attaches the
 * presenter, and reads the challenge id. Each resume hides the content behind a progress bar and
 * starts both loads, and the presenter reveals the content once both have answered. The accessors
 * hand the presenter the widgets it toggles.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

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

public class WaitingChallengersFragment extends BaseFragment implements IWaitingChallengersFragment{

    @Inject
    WaitingChallengersPresenter<IWaitingChallengersFragment> mPresenter;

    View rootView;
    NestedScrollView content_layout;
    ProgressBar progress;
    RecyclerView recycler;
    RecyclerView rest;
    View divider;
    RelativeLayout top10_title;

    String challengeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.waiting_challengers_fragment,container,false);

        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Expects the arguments bundle to carry the challenge id under c_id.
        this.challengeId = getArguments().getString("c_id");

        Initialize();
        return rootView;
    }

    private void Initialize(){
        progress = rootView.findViewById(R.id.progress);
        divider = rootView.findViewById(R.id.divider);
        content_layout = rootView.findViewById(R.id.content_layout);
        top10_title = rootView.findViewById(R.id.top10_title);
        recycler = rootView.findViewById(R.id.recycler);
        // Nested scrolling is turned off for both lists so that the outer NestedScrollView scrolls
        // them together as one page.
        recycler.setNestedScrollingEnabled(false);
        rest = rootView.findViewById(R.id.rest);
        rest.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        content_layout.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // Reset before the loads start, because the presenter reveals the content only when the
        // count equals exactly 2. Without the reset, a second resume would count 2, 3, 4, and the
        // progress bar would stay up.
        mPresenter.dataLoad = 0;
        mPresenter.setWaitingChallengers(challengeId);
        mPresenter.setRestWaitingChallenger(challengeId);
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
