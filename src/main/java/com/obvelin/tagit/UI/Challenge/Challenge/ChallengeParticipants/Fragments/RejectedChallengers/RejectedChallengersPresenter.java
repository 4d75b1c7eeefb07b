/*
 * First wires an empty adapter into the view's list, then asks the data manager for the rejected
 * users of the challenge. Each user that arrives is appended to that adapter. A failure shows a
 * toast instead.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.RejectedAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class RejectedChallengersPresenter<V extends IRejectedChallengersFragment> extends BasePresenter<V> implements IRejectedChallengersPresenter<V> {

    @Inject
    public RejectedChallengersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    RejectedAdapter adapter;

    @Override
    public void setRejectedChallengers(String challengeId) {

        // The callback captures this final local, not the field. If a later call replaces the
        // adapter field, replies still pending from an earlier call keep filling the adapter they
        // were created for.
        final RejectedAdapter loadAdapter = new RejectedAdapter(getView().context(), challengeId);
        adapter = loadAdapter;
        // The layout manager takes the Facebook SDK application context, not the view's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().recyclerView().setLayoutManager(layoutManager);
        getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
        getView().recyclerView().setAdapter(adapter);

        // Each onSuccess delivers a single User, which is appended to the adapter rather than
        // replacing the list.
        getDataManager().getRejectedChallengers(challengeId, new IDataManager.OnDataLoaded<User>() {

            @Override
            public void onSuccess(User user) {
                loadAdapter.addUser(user);
            }

            @Override
            public void onFail(String error) {
                // The view is looked up again when the error arrives, so the toast goes through
                // whatever view is attached at that moment.
                getView().showToast(error);
            }
        });
    }
}
