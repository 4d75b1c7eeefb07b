/*
 * Loads the two waiting-challenger lists for one challenge and decides when the screen stops
 * loading. Both requests go out together and may answer in either order. Every callback, success
 * or failure, bumps the shared dataLoad counter, and whichever answer brings it to 2 hides the
 * progress bar and shows the scroll content. A success builds a fresh adapter for its own
 * recycler, while a failure only shows a toast and leaves that list as it was.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.WaitingAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class WaitingChallengersPresenter<V extends IWaitingChallengersFragment> extends BasePresenter<V> implements IWaitingChallengersPresenter<V>{

    /**
     * One adapter per recycler: adapter for the top-ten list and secondAdapter for the rest. Each
     * is replaced on every successful load.
     */
    WaitingAdapter adapter,secondAdapter;

    @Inject
    public WaitingChallengersPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * Counts finished loads since the last resume; 2 means both requests have answered. The fragment
     * resets it on each resume.
     */
    public int dataLoad = 0;
    @Override
    public void setWaitingChallengers(String challengeId) {
        getDataManager().getTopTenWaiting(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {

                // The adapter is built only once data arrives, so until then the recycler keeps
                // whatever adapter an earlier resume set.
                adapter = new WaitingAdapter(getView().context(), challengeId,data);

                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(layoutManager);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);

                //challange doesnt have waiting
                if(data.size()==0){
                    getView().topTenTitle().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.GONE);
                    getView().divider().setVisibility(View.GONE);

                } else {
                    getView().topTenTitle().setVisibility(View.VISIBLE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                    getView().divider().setVisibility(View.VISIBLE);
                }

                // Example: the top-ten request fails first and the rest succeeds later. The
                // counter goes from 0 to 1 with an error toast, then from 1 to 2, and the content
                // appears with only the second list filled.
                dataLoad+=1;
                if(dataLoad==2){
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
                // A failure still counts toward 2; otherwise one failed request would keep the
                // progress bar up for good.
                dataLoad+=1;
                if(dataLoad==2){
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void setRestWaitingChallenger(String challengeId) {

        getDataManager().getRestWaitingCHallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {

                // Unlike the top-ten list, this list stays visible whatever the size of data.
                secondAdapter = new WaitingAdapter(getView().context(), challengeId,data);

                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().secondRecyclerView().setLayoutManager(layoutManager);
                getView().secondRecyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().secondRecyclerView().setAdapter(secondAdapter);

                dataLoad+=1;
                if(dataLoad==2){
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
                dataLoad+=1;
                if(dataLoad==2){
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
