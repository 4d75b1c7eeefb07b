/*
 * Loads a challenge's approved challengers as two separate requests, a top ten and the rest, and
 * fills one list for each. Both callbacks share the dataLoad counter. Each success or failure adds
 * one, and whichever callback brings the counter to 2 hides the progress bar and shows the scroll
 * container. The view resets dataLoad to 0 before calling both methods, so the content appears
 * only after both requests have answered, in either order. A failure shows its message in a toast
 * and still counts.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.Adapters.ApprovedAdapter;
import com.facebook.FacebookSdk;

import java.util.List;

import javax.inject.Inject;

public class ApprovedChallengersPresenter<v extends IApprovedChallengersFragment> extends BasePresenter<v>
        implements IApprovedChallengersPresenter<v> {

    /**
     * Counts the finished requests in the current round and is public so the view can reset it.
     * Example: the top ten succeeds (1), the rest fails (2), and the second callback reveals the
     * content.
     */
    public int dataLoad = 0;
    /**
     * adapter backs the top-ten list and adapter2 backs the list of the rest. Each is replaced on
     * every successful load.
     */
    ApprovedAdapter adapter;
    ApprovedAdapter adapter2;

    @Inject
    public ApprovedChallengersPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getTopTenApprovedChallengers(String challengeId) {

        getDataManager().getTopTenApprovedChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                adapter = new ApprovedAdapter(getView().context(), challengeId, users);
                LinearLayoutManager manger = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().recyclerView().setLayoutManager(manger);
                getView().recyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().recyclerView().setAdapter(adapter);

                // With no top-ten users, the title, list and divider are all hidden so the section
                // leaves no gap. Otherwise all three are shown, which also undoes a hide left from
                // an earlier empty round.
                if (users.size() == 0) {
                    getView().topTenTitle().setVisibility(View.GONE);
                    getView().recyclerView().setVisibility(View.GONE);
                    getView().divider().setVisibility(View.GONE);

                } else {
                    getView().topTenTitle().setVisibility(View.VISIBLE);
                    getView().recyclerView().setVisibility(View.VISIBLE);
                    getView().divider().setVisibility(View.VISIBLE);
                }


                // Counted after the list is set up, so the content is revealed with this list
                // already filled.
                dataLoad++;

                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String message) {
                // The failed request still counts toward the two, so one failed load does not
                // leave the progress bar up for good.
                Toast.makeText(getView().context(), message, Toast.LENGTH_SHORT).show();
                dataLoad++;
                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getRestApprovedChallengers(String challengeId) {

        getDataManager().getRestApprovedChallengers(challengeId, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                // This second list keeps the visibility the layout gives it even when it is empty.
                // Only the top-ten section hides itself.
                adapter2 = new ApprovedAdapter(getView().context(), challengeId, response);
                LinearLayoutManager manger = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().secondRecyclerView().setLayoutManager(manger);
                getView().secondRecyclerView().setItemAnimator(new DefaultItemAnimator());
                getView().secondRecyclerView().setAdapter(adapter2);

                dataLoad++;

                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(getView().context(), message, Toast.LENGTH_SHORT).show();
                // Same counting as the top-ten failure path: whichever callback answers second
                // reveals the content.
                dataLoad++;
                if (dataLoad == 2) {
                    getView().progress().setVisibility(View.GONE);
                    getView().rootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
