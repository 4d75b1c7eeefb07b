/*
 * Fragment that shows the worldwide leaderboard. It inflates the ranking layout, has its presenter
 * injected, attaches itself, finds the list and then starts the load. The presenter reaches back
 * through getFragmentContext and getRecycler to install the adapter, so injection, Attach and
 * Initialize must all come before getCountryRanking.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class WorldWideRanking extends BaseFragment implements IWorldWideRanking {
    View rootView;

    RecyclerView recycler;

    @Inject
    WorldWideRankingPresenter<IWorldWideRanking> mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.leader_board_ranking, container, false);
        // mPresenter stays null until injection, so this must come before Attach.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Runs before the load, so getRecycler returns the list view rather than null.
        Initialize();
        mPresenter.getCountryRanking();
        return rootView;
    }

    private void Initialize() {

        recycler = rootView.findViewById(R.id.recycler);
        // Keeps the list out of nested scrolling with any scrolling container around it.
        recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}
