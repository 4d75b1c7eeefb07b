/*
 * Fills the featured list. setFeaturedChallengeList creates a FeaturedAdapter and installs it with
 * a vertical linear layout on the view's RecyclerView. It then requests featured challenges from
 * the data manager, adding each delivered challenge to the adapter or showing the error as a
 * toast. A view must already be attached, because every step goes through getView().
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedAdapter.FeaturedAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class FeaturedPresenter<v extends IFeaturedFragment> extends BasePresenter<v> implements IFeaturedPresenter<v> {


    @Inject
    public FeaturedPresenter(IDataManager dataManager) {
        super(dataManager);
    }


    /**
     * Recreated on each setFeaturedChallengeList call. The callbacks below read this field
     * directly rather than a local copy.
     */
    FeaturedAdapter adapter;

    @Override
    public void setFeaturedChallengeList() {

        adapter = new FeaturedAdapter(getView().getFragmentContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());

        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Each onSuccess call carries one Challenge, which is appended through addChallengeItem.
        getDataManager().getFeaturedChallenge(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge data) {
                adapter.addChallengeItem(data);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }
}
