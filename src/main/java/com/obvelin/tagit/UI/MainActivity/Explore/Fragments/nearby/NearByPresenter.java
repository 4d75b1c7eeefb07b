package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByAdapter.NearByAdapter;

import javax.inject.Inject;

/**
 * Builds the near by list and appends challenges one at a time as the data manager finds them
 * around the device location.
 */
public class NearByPresenter<v extends INearByFragment> extends BasePresenter<v> implements INearByPresenter<v> {

    NearByAdapter adapter;

    @Inject public NearByPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setNearByChallenges(double lat, double lng) {
        // A new empty adapter per call, so a new location replaces the rows of the old one.
        final NearByAdapter callAdapter = new NearByAdapter(getView().getFragmentContext());
        adapter = callAdapter;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getView().getFragmentContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Latitude first, then longitude. Each challenge found in the radius arrives in its own
        // callback and is appended in arrival order.
        getDataManager().getNearByChallenges(lat, lng, new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
                callAdapter.addChallengeItem(challenge);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }
}
