/*
 * Drives the approved-challengers screen by issuing two asynchronous data-manager requests, one
 * for the top ten and one for the rest, each with its own callback and adapter. The callbacks
 * share the view, which must be attached, and the public dataLoad counter, which the fragment
 * resets before starting both requests. Each success path binds its list to its own recycler. All
 * four success and failure paths end with the same increment-and-check step.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.ApprovedAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the top-ten and remaining approved challengers in two separate requests. The content is
 * revealed only once both have finished.
 */
public class ApprovedChallengersPresenter<V extends IApprovedChallengersFragment> extends BasePresenter<V> implements IApprovedChallengersPresenter<V> {
    /**
     * adapter feeds the top-ten recycler and adapter2 the second recycler; each is replaced on
     * every successful load of its list.
     */
    ApprovedAdapter adapter,adapter2;
    /**
     * Counts finished loads since the last reset, which the fragment sets to 0 on each resume.
     * The content shows when it reaches 2.
     */
    public int dataLoad=0;
    @Inject
    public ApprovedChallengersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getTopTenApprovedChallengers(final String challengeId) {
        getDataManager().getTopTenApprovedChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> Users) {
                // The adapter uses the view's context, while the layout manager below takes the
                // FacebookSdk application context.
                adapter = new ApprovedAdapter(getView().context(),challengeId,Users);

                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(layoutManager);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);
                // An empty top ten hides its title, list and divider together so that no bare
                // header remains. With, say, 4 users all three are set visible again, which undoes
                // a hide left over from an earlier resume.
                if (Users.size()==0){
                    getView().topTenTitle().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.GONE);
                    getView().divider().setVisibility(View.GONE);
                } else {
                    getView().topTenTitle().setVisibility(View.VISIBLE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                    getView().divider().setVisibility(View.VISIBLE);
                }
                // Example: top ten succeeds (1), then rest succeeds (2), so progress is hidden and
                // content shown. The order of the two does not matter. A failure also counts, so
                // the content still shows with whatever loaded.
                dataLoad ++;
                if (dataLoad==2){ // two calls
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFail(String error) {
                // A failure shows the error text as a short toast and hides the top-ten section
                // exactly as an empty list would.
                Toast.makeText(getView().context(), error, Toast.LENGTH_SHORT).show();
                getView().topTenTitle().setVisibility(View.GONE);
                getView().recyclerView().setVisibility(View.GONE);
                getView().divider().setVisibility(View.GONE);
                dataLoad ++;
                if (dataLoad==2){ // two calls
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getRestApprovedChallengers(final String challengeId) {
        getDataManager().getRestApprovedChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> Users) {
                // The rest list has no title or divider, so an empty result just binds an empty
                // adapter and leaves the second recycler's visibility unchanged.
                adapter2 = new ApprovedAdapter(getView().context(),challengeId,Users);

                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().secondRecyclerView().setLayoutManager(layoutManager);
                getView().secondRecyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().secondRecyclerView().setAdapter(adapter2);
                dataLoad ++;
                if (dataLoad==2){ // two calls
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFail(String error) {
                // Unlike the top-ten failure, this path hides nothing, so the second recycler
                // keeps whatever adapter an earlier load gave it.
                Toast.makeText(getView().context(), error, Toast.LENGTH_SHORT).show();
                // Example: if both requests fail, this reaches 2 and the scroll view is shown with
                // the top-ten section hidden and the second list as it was before.
                dataLoad ++;
                if (dataLoad==2){ // two calls
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
