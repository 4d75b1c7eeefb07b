/*
 * Builds and fills the rejected-challengers list for one challenge. Each call makes a new adapter
 * and wires it into the view's recycler with a vertical layout and default animations. It then
 * asks the data manager for the rejected users and appends each delivered user to that adapter. A
 * failure only shows its message as a toast on the view.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.RejectedAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class RejectedChallengersPresenter<V extends IRejectedChallengersFragment> extends BasePresenter<V> implements IRejectedChallengersPresenter<V>{

    RejectedAdapter adapter;
    @Inject
    public RejectedChallengersPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setRejectedChallengers(String challengeId) {
        // Kept in a final local so the callback fills the adapter made by this call, even if a
        // later resume has already replaced the adapter field.
        final RejectedAdapter loadAdapter = new RejectedAdapter(getView().context(),challengeId);
        adapter = loadAdapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().recyclerView().setLayoutManager(layoutManager);
        getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
        getView().recyclerView().setAdapter(adapter);


        // The adapter is attached empty above, and each onSuccess call appends one User to it.
        getDataManager().getRejectedChallengers(challengeId, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                loadAdapter.addUser(data);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }
}
