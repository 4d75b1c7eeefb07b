/*
 * Loads the challengers of a challenge through the data manager and fills the attached view's list
 * with them. setOtherChallengers starts the request. Its success callback builds the adapter, sets
 * up the recycler view and then swaps the progress bar for either the list or the empty-state
 * layout. The view must already be attached and have its widgets looked up, since both callbacks
 * read them through getView().
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.AllAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class AllChallengersPresenter<v extends IAllChallengersFragment> extends BasePresenter<v>
        implements IAllChallengersPresenter<v> {

    /**
     * Replaced on each successful load and holds the adapter currently set on the recycler view.
     */
    AllAdapter adapter;

    @Inject
    public AllChallengersPresenter(IDataManager dataManager) {
        super(dataManager);

    }

    @Override
    public void setOtherChallengers(String challengeId) {

        getDataManager().getAllChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                adapter = new AllAdapter(getView().context(), challengeId, users);

                LinearLayoutManager manger = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(manger);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);

                // A non-empty result shows the list. An empty one, for example zero users, hides
                // the progress bar and shows the empty state, while the recycler view keeps the
                // visibility the layout gave it.
                if (users.size() > 0) {
                    getView().progressBar().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                } else {
                    getView().progressBar().setVisibility(View.GONE);
                    getView().emptyState().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                getView().progressBar().setVisibility(View.GONE);
                getView().emptyState().setVisibility(View.VISIBLE);
            }
        });
    }
}
