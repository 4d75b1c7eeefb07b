/*
 * Presenter that builds the profile's challenge list. It creates the adapter, puts it on the
 * view's RecyclerView with a linear layout, then asks the data manager for challenges and appends
 * each one as it arrives. The view must already be attached when setupChallengesList runs, because
 * that method reads the view's context and recycler.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class ChallengesFragmenPresenter<V extends IChallengesFragment> extends BasePresenter<V> implements IChallengesFragmentPresenter<V> {

    ProfileChallengeAdapter adapter;
    @Inject
    public ChallengesFragmenPresenter(IDataManager dataManager) {super(dataManager);
    }

    @Override
    public void setupChallengesList() {
        adapter = new ProfileChallengeAdapter(getView().context(),getDataManager());
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().recycler().setLayoutManager(mLayoutManager);
        getView().recycler().setItemAnimator(new DefaultItemAnimator());
        getView().recycler().setAdapter(adapter);

        // Each onSuccess carries one challenge, which is appended at the end. Failures are
        // ignored, so the list keeps whatever had arrived.
        getDataManager().getChallenges(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
               adapter.addItem(challenge);
            }

            @Override
            public void onFail(String err) {

            }
        });
    }
}
