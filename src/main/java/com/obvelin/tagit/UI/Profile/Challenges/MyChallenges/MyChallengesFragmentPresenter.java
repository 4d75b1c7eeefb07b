/*
 * Presenter that wires the fragment's RecyclerView to a ProfileChallengeAdapter with a linear
 * layout manager and a default item animator. It then calls getMyChallenges and appends each
 * Challenge the callback delivers. A failure shows its message as a short toast and leaves the
 * list as it is.
 */
package com.obvelin.tagit.UI.Profile.Challenges.MyChallenges;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class MyChallengesFragmentPresenter<V extends IMyChallengesFragment> extends BasePresenter<V> implements IMyChallengesFragmentPresenter<V> {
    /**
     * Replaced on each setupMyChallengesList call, so a repeat call swaps in a new, empty adapter
     * before loading again.
     */
    ProfileChallengeAdapter adapter;

    @Inject
    public MyChallengesFragmentPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setupMyChallengesList() {
        adapter = new ProfileChallengeAdapter(getView().context(), getDataManager());
        LinearLayoutManager llm = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().recycler().setLayoutManager(llm);
        getView().recycler().setItemAnimator(new DefaultItemAnimator());
        getView().recycler().setAdapter(adapter);
        // onSuccess receives a single Challenge, so each delivery adds exactly one row to the
        // adapter.
        getDataManager().getMyChallenges(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
                adapter.addItem(challenge);
            }

            @Override
            public void onFail(String errorMessage) {
                // Uses the application context from FacebookSdk, so showing the toast does not go
                // through getView().
                Toast.makeText(FacebookSdk.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
