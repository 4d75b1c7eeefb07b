/*
 * Requests the world-wide ranking from the data manager in one asynchronous call, with no per-user
 * lookup first. A non-empty result is sorted, wrapped in a RankingAdapter and installed on the
 * view's RecyclerView with a LinearLayoutManager. Progress is shown before the request and
 * cancelled on both success and failure.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.Adapter.RankingAdapter;
import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WorldWideRankingPresenter<v extends IWorldWideRanking> extends BasePresenter<v> implements IWorldWideRankingPresenter<v>{

    RankingAdapter adapter ;

    @Inject
    public WorldWideRankingPresenter(IDataManager dataManager) {

        super(dataManager);
    }

    @Override
    public void getCountryRanking() {

        getView().showProgress();

        getDataManager().getWorldWideChallengeRanking(new IDataManager.OnDataLoaded<List<UserChallengeRanking>>() {

            @Override
            public void onSuccess(List<UserChallengeRanking> model) {

                // An empty result leaves the recycler unchanged, but progress is still cancelled.
                if (!model.isEmpty()){

                    // The natural ordering of UserChallengeRanking sets the display order, and the
                    // adapter derives "#1", "#2" and so on from position.
                    Collections.sort(model);

                    adapter = new RankingAdapter(getView().getFragmentContext(),model);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());

                    getView().getRecycler().setLayoutManager(layoutManager);

                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());

                    getView().getRecycler().setAdapter(adapter);
                }

                getView().cancelProgress();
            }

            @Override
            public void onFail(String message) {

                // The failure message is not shown; only the progress indicator is dismissed.
                getView().cancelProgress();
            }
        });
    }
}
