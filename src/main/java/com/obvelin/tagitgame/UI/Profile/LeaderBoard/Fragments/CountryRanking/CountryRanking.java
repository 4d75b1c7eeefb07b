/*
 * Fragment that shows the signed-in user's country leaderboard. It inflates leader_board_ranking,
 * gets its presenter injected, attaches itself as the presenter's view and asks for the ranking.
 * It then exposes its context and RecyclerView so the presenter can install the adapter when the
 * data arrives.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking;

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

public class CountryRanking extends BaseFragment implements ICountryRanking {

    @Inject
    CountryRankingPresenter<ICountryRanking> mPresenter ;

    View rootView ;

    RecyclerView recycler ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.leader_board_ranking,container,false);

        // mPresenter stays null until the component fills it in, so this must come before Attach.
        getFragmentComponent().Inject(this);

        mPresenter.Attach(this);

        Initialize();

        // Initialize runs first, so the recycler field is already set when the presenter's
        // callbacks call getRecycler.
        mPresenter.getCountryRanking();

        return rootView;
    }

    private void Initialize(){

        recycler = rootView.findViewById(R.id.recycler);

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
