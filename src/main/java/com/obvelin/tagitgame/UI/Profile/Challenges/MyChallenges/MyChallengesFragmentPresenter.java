/*
 * Sets up the challenge list. It puts a new adapter, a vertical LinearLayoutManager and the
 * default item animator on the view's RecyclerView, then asks the data manager for the user's
 * challenges. Each success callback appends one challenge to the adapter, so the list grows as
 * results arrive. A failure shows the error text in a short toast.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class MyChallengesFragmentPresenter<v extends IMyChallengesFragment> extends BasePresenter<v> implements IMyChallengesFragmentPresenter<v> {
    @Inject
    public MyChallengesFragmentPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    ProfileChallengeAdapter adapter;

    @Override
    public void setupMyChallengesList()
    {
        // Each call builds a fresh, empty adapter and replaces the previous one, so calling twice
        // drops items already shown; the adapter is set before loading so early results appear.
        adapter = new ProfileChallengeAdapter(getView().context(),getDataManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().recycler().setLayoutManager(layoutManager);
        getView().recycler().setItemAnimator(new DefaultItemAnimator());
        getView().recycler().setAdapter(adapter);

        getDataManager().getMyChallenges(new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge challenge) {
                adapter.addItem(challenge);
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(FacebookSdk.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
