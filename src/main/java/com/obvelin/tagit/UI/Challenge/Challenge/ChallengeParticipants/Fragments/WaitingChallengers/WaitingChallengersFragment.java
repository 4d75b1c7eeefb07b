/*
 * Shows the users still waiting on a challenge, in two stacked lists inside a scroll view. On each
 * resume it hides the content, shows the progress bar, resets the presenter's load counter and
 * starts both loads. The presenter shows the content again once both requests have reported back,
 * whether they succeeded or failed. The fragment itself only finds the views and hands them out
 * through the accessors.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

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

public class WaitingChallengersFragment extends BaseFragment implements IWaitingChallengersFragment {

    RecyclerView            recycler;

    RecyclerView            rest;

    @Inject
    WaitingChallengersPresenter<IWaitingChallengersFragment> mPresenter;

    String                  challengeId;
    NestedScrollView        content_layout;
    ProgressBar             progress;
    View rootView;
    RelativeLayout top10_title;
    View divider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.waiting_challengers_fragment, container, false);
        // Injection has to come before Attach, because mPresenter is null until the injector runs.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Expects a "c_id" string argument; if the key is missing, challengeId is null.
        challengeId = getArguments().getString("c_id");

        Initialize();

        return rootView;
    }

    private void Initialize() {

        progress = rootView.findViewById(R.id.progress);
        divider = rootView.findViewById(R.id.divider);
        content_layout = rootView.findViewById(R.id.content_layout);
        top10_title = rootView.findViewById(R.id.top10_title);
        recycler = rootView.findViewById(R.id.recycler);
        // Both lists sit inside a NestedScrollView. Turning off their own nested scrolling lets
        // the outer view scroll them as one page.
        recycler.setNestedScrollingEnabled(false);
        rest = rootView.findViewById(R.id.rest);
        rest.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hiding the content first keeps partly loaded lists out of view until the presenter shows
        // everything together.
        rootView().setVisibility(View.GONE);
        progress().setVisibility(View.VISIBLE);
        // The counter has to be reset before the loads start. Without the reset, a second resume
        // would count 3 and then 4, the checks for exactly 2 would never match, and the progress
        // bar would stay on screen.
        mPresenter.dataLoad = 0;
        mPresenter.setWaitingChallengers(challengeId);
        mPresenter.setRestWaitingChallenger(challengeId);
    }

    /**
     * Returns the scroll container content_layout, not the inflated rootView field.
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
