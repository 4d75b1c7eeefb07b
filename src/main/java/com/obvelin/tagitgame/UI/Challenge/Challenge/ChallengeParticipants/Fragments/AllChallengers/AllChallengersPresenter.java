/*
 * Loads every challenger of a challenge through the data manager and, in the asynchronous
 * callback, binds them to the attached view's recycler through a new AllAdapter. The view must be
 * attached before setOtherChallengers runs, because both callbacks read it through getView.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.AllAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class AllChallengersPresenter<V extends IAllChallengersFragment> extends BasePresenter<V> implements IAllChallengersPresenter<V> {
    /**
     * Replaced on every successful load and holds the adapter last bound to the recycler.
     */
    AllAdapter adapter;

    @Inject
    public AllChallengersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setOtherChallengers(final String challengeId) {
        getDataManager().getAllChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> Users) {

                adapter = new AllAdapter(getView().context(),challengeId,Users);

                // The layout manager takes its context from FacebookSdk.getApplicationContext,
                // while the adapter above uses the view's context.
                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(layoutManager);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);
                // Progress is hidden in both branches; a list of, say, 3 users reveals the
                // recycler, while an empty list reveals the empty-state layout instead.
                if (Users.size()>0){
                    getView().progressBar().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                }else {
                    getView().progressBar().setVisibility(View.GONE);
                    getView().emptyState().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                // A failed load is shown the same way as an empty list.
                getView().progressBar().setVisibility(View.GONE);
                getView().emptyState().setVisibility(View.VISIBLE);
            }
        });
    }

}
