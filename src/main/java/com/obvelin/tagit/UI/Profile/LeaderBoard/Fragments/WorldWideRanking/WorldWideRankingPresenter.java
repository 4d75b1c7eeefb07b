/*
 * Loads the worldwide leaderboard with a single data manager request, without looking up the
 * user's country. A non-empty result is sorted and shown through a new RankingAdapter in the
 * view's list. Progress is shown at the start and cancelled on both success and failure. The view
 * must be attached before the call.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.Adapter.RankingAdapter;
import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WorldWideRankingPresenter<v extends IWorldWideRanking> extends BasePresenter<v> implements IWorldWideRankingPresenter<v> {

    RankingAdapter adapter;

    @Inject
    public WorldWideRankingPresenter(IDataManager iDataManager) {
        super(iDataManager);
    }

    @Override
    public void getCountryRanking() {

        getView().showProgress();

        getDataManager().getWorldWideChallengeRanking(new IDataManager.OnDataLoaded<List<UserChallengeRanking>>() {

            @Override
            public void onSuccess(List<UserChallengeRanking> response) {

                // An empty result leaves the list untouched, and progress is still cancelled
                // below.
                if (!response.isEmpty()) {
                    // Sorts the response in place by UserChallengeRanking's ordering, which fixes
                    // the rank numbers the adapter shows.
                    Collections.sort(response);
                    adapter = new RankingAdapter(getView().getFragmentContext(), response);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                    getView().getRecycler().setLayoutManager(mLayoutManager);
                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                    getView().getRecycler().setAdapter(adapter);
                }

                getView().cancelProgress();
            }

            @Override
            public void onFail(String response) {

                // The failure message is ignored, and the list keeps its previous contents.
                getView().cancelProgress();

            }
        });
    }
}
