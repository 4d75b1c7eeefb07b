/*
 * Builds the trending list for its attached view. setTrendingChallenges creates a fresh adapter
 * and gives the view's RecyclerView a vertical linear layout, a default animator and that adapter.
 * It then asks the data manager for trending challenges. Each challenge delivered to onSuccess is
 * appended to the adapter, so rows appear one at a time. The view must be attached before the
 * call, as every step goes through getView().
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingAdapter.TrendingAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class TrendingPresenter<V extends ITrendingFragment> extends BasePresenter<V> implements
        ITrendingPresenter<V> {

    TrendingAdapter adapter;

    @Inject
    public TrendingPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setTrendingChallenges() {
        // Each call replaces the adapter, so calling again starts from an empty list.
        adapter = new TrendingAdapter(getView().getFragmentContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());

        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getTrendingChallenge(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
                adapter.addChallengeItem(challenge);
            }

            @Override
            public void onFail(String message) {

            }
        });

    }
}
