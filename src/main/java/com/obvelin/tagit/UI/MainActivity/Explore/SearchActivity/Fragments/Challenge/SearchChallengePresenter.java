/*
 * Runs challenge searches through the data manager and updates the fragment's views with the
 * outcome. A non-empty result replaces the list's adapter and shows the list. An empty result or a
 * failure hides the list and shows the empty layout.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.adapter.SearchChallengeAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class SearchChallengePresenter<v extends ISearchChallengeFragment> extends BasePresenter<v>
        implements ISearchChallengePreseneter<v>{

    /**
     * Replaced on every successful non-empty search instead of being updated in place.
     */
    SearchChallengeAdapter adapter;

    @Inject
    public SearchChallengePresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void searchForChallenge(String query) {
        getDataManager().SearchForChallenge(query, new IDataManager.OnDataLoaded<List<Challenge>>() {
            @Override
            public void onSuccess(List<Challenge> data) {
                // A list of size zero takes the same path as a failed request, so the user sees
                // the empty layout in both cases.
                if (data.size() > 0){
                    getView().getEmptyLayout().setVisibility(View.GONE);
                    getView().getRecycler().setVisibility(View.VISIBLE);

                    // A new adapter, layout manager and animator are set on each non-empty result,
                    // so the previous results are dropped entirely.
                    adapter = new SearchChallengeAdapter(getView().getFragmentContext(),data);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                    getView().getRecycler().setLayoutManager(layoutManager);
                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                    getView().getRecycler().setAdapter(adapter);

                }else {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getEmptyLayout().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String err) {
                // The error text is not shown; a failure looks like a search that found nothing.
                getView().getRecycler().setVisibility(View.GONE);
                getView().getEmptyLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}
