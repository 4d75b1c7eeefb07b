/*
 * Builds and fills the trending list. setTrendingChallenges creates a fresh adapter from the
 * attached view's context. It gives the view's RecyclerView a vertical linear layout, the default
 * animator and that adapter. Then it asks the data manager for trending challenges and appends
 * each one delivered. A view must be attached first, because every step goes through getView().
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingAdapter.TrendingAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class TrendingPresenter<v extends ITrendingFragment> extends BasePresenter<v> implements ITrendingPresenter<v> {

    TrendingAdapter adapter;

    @Inject public TrendingPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setTrendingChallenges() {
        // The callback reads this field when it fires, so after a second call, challenges from
        // either request land in the newest adapter.
        adapter = new TrendingAdapter(getView().getFragmentContext());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getTrendingChallenge(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
                // Each success delivers one challenge and adds one row.
                adapter.addChallengeItem(challenge);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
