/*
 * Fragment that shows the world-wide leaderboard, using the same setup as the country fragment. It
 * inflates leader_board_ranking, injects its presenter, attaches itself to that presenter, finds
 * the RecyclerView and then starts the load. It exposes its context and recycler so the presenter
 * can fill them.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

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

public class WorldWideRanking extends BaseFragment implements IWorldWideRanking{

    @Inject
    WorldWideRankingPresenter<IWorldWideRanking> mPresenter ;

    View rootView ;

    RecyclerView recycler ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.leader_board_ranking,container,false);

        // mPresenter stays null until this injection runs, so it must precede Attach.
        getFragmentComponent().Inject(this);

        mPresenter.Attach(this);

        Initialize();

        // On this presenter, getCountryRanking loads the world-wide ranking. Initialize has
        // already set the recycler that the callback will use.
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
