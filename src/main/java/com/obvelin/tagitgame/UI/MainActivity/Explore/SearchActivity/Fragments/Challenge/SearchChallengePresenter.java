/*
 * Runs a challenge search through the data manager and shows the outcome in the attached view. A
 * non-empty result hides the empty layout, shows the recycler and installs a new adapter with a
 * vertical linear layout manager. An empty result or a failure shows the empty layout instead.
 * Each search replaces the adapter rather than updating the previous one.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.adapter.SearchChallengeAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class SearchChallengePresenter<v extends ISearchChallengeFragment> extends BasePresenter<v> implements ISearchChallengePreseneter<v> {

    @Inject
    public SearchChallengePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    SearchChallengeAdapter adapter;

    @Override
    public void searchForChallenge(String Query) {

        // Both callbacks call getView() only when they fire, so they rely on a view still being
        // attached at that moment.
        getDataManager().SearchForChallenge(Query, new IDataManager.OnDataLoaded<List<Challenge>>() {
            @Override
            public void onSuccess(List<Challenge> response) {
                // A list of size zero counts as no match; for example, a query that matches
                // nothing shows the empty layout.
                if(response.size()>0)
                {

                    getView().getEmptyLayout().setVisibility(View.GONE);
                    getView().getRecycler().setVisibility(View.VISIBLE);

                    adapter = new SearchChallengeAdapter(getView().getFragmentContext(),response);
                    // The layout manager takes the application context from the Facebook SDK,
                    // while the adapter uses the fragment's context.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                    getView().getRecycler().setLayoutManager(mLayoutManager);
                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                    getView().getRecycler().setAdapter(adapter);

                }else
                {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getEmptyLayout().setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFail(String reason) {
                // The failure reason is dropped, so a failed search looks the same as an empty
                // result.
                getView().getRecycler().setVisibility(View.GONE);
                getView().getEmptyLayout().setVisibility(View.VISIBLE);
            }
        });

    }


}
