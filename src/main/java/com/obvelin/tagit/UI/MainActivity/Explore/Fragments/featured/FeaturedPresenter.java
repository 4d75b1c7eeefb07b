/*
 * Sets up and fills the featured challenges list for an attached IFeaturedFragment.
 * setFeaturedChallengeList gives the fragment's RecyclerView a vertical layout manager, a default
 * animator and a new adapter, then asks the data manager for featured challenges. Each success
 * callback adds one challenge to the adapter, and a failure shows the error as a toast. Attach
 * must be called first so that getView returns the fragment.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedAdapter.FeaturedAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class FeaturedPresenter<v extends IFeaturedFragment> extends BasePresenter<v> implements IFeaturedPresenter<v>{


    /**
     * Replaced with a new adapter on every call to setFeaturedChallengeList.
     */
    FeaturedAdapter adapter;



    @Inject
    public FeaturedPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void setFeaturedChallengeList() {

        adapter = new FeaturedAdapter(getView().getFragmentContext());
        LinearLayoutManager manager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(manager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        // The adapter is set before loading starts, so results that arrive through the callbacks
        // land in the visible list.
        getView().getRecycler().setAdapter(adapter);

        getDataManager().getFeaturedChallenge(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge model) {
                // onSuccess delivers one Challenge per call, so items are appended one at a time
                // as they arrive.
                adapter.addChallengeItem(model);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });

    }


}
