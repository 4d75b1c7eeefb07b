/*
 * Builds the challenge list for a view. It creates a ProfileChallengeAdapter, installs it on the
 * view's RecyclerView with a vertical LinearLayoutManager and a default animator, then asks the
 * data manager for challenges and appends each one as it arrives. The view must be attached before
 * setupChallengesList runs, because every step goes through getView().
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class ChallengesFragmenPresenter<V extends IChallengesFragment> extends BasePresenter<V> implements IChallengesFragmentPresenter<V> {

    ProfileChallengeAdapter adapter;

    @Inject
    public ChallengesFragmenPresenter(IDataManager manager){
        super(manager);
    }

    @Override
    public void setupChallengesList() {
        // The adapter gets the view's context, for starting activities, and the data manager, for
        // like writes.
        adapter = new ProfileChallengeAdapter(getView().context(),getDataManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());

        getView().recycler().setLayoutManager(layoutManager);
        getView().recycler().setItemAnimator(new DefaultItemAnimator());
        getView().recycler().setAdapter(adapter);
        // onSuccess receives one Challenge at a time, so rows appear in delivery order. onFail
        // does nothing, so a failure leaves the list as filled so far.
        getDataManager().getChallenges(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge object) {
                adapter.addItem(object);
            }

            @Override
            public void onFail(String message) {}
        });

    }
}
