/*
 * Fills the waiting-challengers screen from two separate data-manager requests, one for the top
 * list and one for the rest. Each successful reply builds a new adapter over the users it returned
 * and attaches it to its list. Every reply, success or failure, increments dataLoad, and the reply
 * that brings the count to exactly 2 hides the progress bar and shows the content. The fragment
 * must set dataLoad to 0 before each pair of calls.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.WaitingAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class WaitingChallengersPresenter<V extends IWaitingChallengersFragment> extends BasePresenter<V> implements IWaitingChallengersPresenter<V> {

    @Inject
    public WaitingChallengersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Adapter for the top list; it is replaced on every successful top-list reply.
     */
    WaitingAdapter adapter;
    /**
     * Adapter for the second list, which holds the remaining waiting users.
     */
    WaitingAdapter secondAdapter;

    // Number of lists loaded so far; the content is shown once both are in
    public int dataLoad = 0;

    @Override
    public void setWaitingChallengers(String challengeId) {

        // Whichever callback runs second is the one that reveals the screen; the shared counter
        // decides this, not the order in which the two requests were started.
        getDataManager().getTopTenWaiting(challengeId, new IDataManager.OnDataLoaded<List<User>>() {

            @Override
            public void onSuccess(List<User> users) {
                // The adapter gets the whole list at once, unlike the rejected screen, which
                // appends users one at a time.
                adapter = new WaitingAdapter(getView().context(), challengeId, users);
                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(layoutManager);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);

                // An empty top list hides its header, list and divider, and a non-empty one shows
                // all three. Both branches matter because the same views are reused across
                // resumes.
                if (users.size() == 0){
                    getView().topTenTitle().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.GONE);
                    getView().divider().setVisibility(View.GONE);
                } else {
                    getView().topTenTitle().setVisibility(View.VISIBLE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                    getView().divider().setVisibility(View.VISIBLE);
                }

                // Example: the top list replies first and the count goes from 0 to 1, so nothing
                // is revealed. When the rest list then replies, the count goes from 1 to 2, the
                // progress bar is hidden and the content is shown.
                dataLoad++;
                if (dataLoad == 2) {

                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFail(String error) {
                // A failure still counts as a finished load, so the screen can be shown once the
                // other request is done.
                getView().showToast(error);
                dataLoad++;
                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setRestWaitingChallenger(String challengeId) {

        // Uses the same counting as the top list, but has no empty-state handling: the visibility
        // of the second list is never changed here.
        getDataManager().getRestWaitingCHallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {

            @Override
            public void onSuccess(List<User> users) {

                secondAdapter = new WaitingAdapter(getView().context(), challengeId, users);
                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().secondRecyclerView().setLayoutManager(layoutManager);
                getView().secondRecyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().secondRecyclerView().setAdapter(secondAdapter);

                // Counts toward the same total of 2 as the two top-list callbacks.
                dataLoad++;
                if (dataLoad == 2) {

                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFail(String error) {
                // On failure no adapter is set, so the list keeps whatever adapter a previous
                // successful reply attached.
                getView().showToast(error);
                dataLoad++;
                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
