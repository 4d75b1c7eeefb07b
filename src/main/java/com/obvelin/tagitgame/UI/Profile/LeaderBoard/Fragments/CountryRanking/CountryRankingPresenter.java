/*
 * Loads the country leaderboard in two asynchronous steps: it reads the signed-in user's country
 * once from users/<uid>/country, then asks the data manager for that country's rankings. On a
 * non-empty result it sorts the list, wraps it in a RankingAdapter and installs it on the view's
 * RecyclerView with a LinearLayoutManager. A progress indicator is shown at the start. It is
 * cancelled on an empty country lookup, a failed lookup, a failed ranking load, and on success
 * whether or not rows were found.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.Adapter.RankingAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CountryRankingPresenter<v extends ICountryRanking> extends BasePresenter<v> implements ICountryRankingPresenter<v> {

    RankingAdapter adapter ;

    /**
     * Default shared database instance, used only to build the reference below.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

    /**
     * Points at the "users" node; the user's country is read under the child keyed by uid.
     */
    private DatabaseReference users = firebaseDatabase.getReference("users");

    @Inject
    public CountryRankingPresenter(IDataManager dataManager) {

        super(dataManager);
    }

    @Override
    public void getCountryRanking() {

        getView().showProgress();

        // Reads the value once instead of listening for changes. A signed-in user is required,
        // because the uid is used as a child key.
        io.reactivex.Maybe<DataSnapshot> country = RxFirebaseDatabase.observeSingleValueEvent(users.child(FirebaseAuth.getInstance().getUid()).child("country"));

        // A Maybe that completes without emitting never reaches the value consumer below, so
        // progress is cancelled here for that case.
        country.doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                getView().cancelProgress();
            }
        }).toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {

                String country = dataSnapshot.getValue(String.class);

                // The ranking request starts only once the country is known. A missing value at
                // that path makes country null.
                getDataManager().getUserChallengeRanking(country, new IDataManager.OnDataLoaded<List<UserChallengeRanking>>() {

                    @Override
                    public void onSuccess(List<UserChallengeRanking> model) {

                        // With an empty list the recycler is left without a new adapter, but
                        // progress is still cancelled below.
                        if (!model.isEmpty()){

                            // Sorting uses UserChallengeRanking's natural ordering. The adapter
                            // numbers rows by position, so this order becomes the displayed rank.
                            Collections.sort(model);

                            adapter = new RankingAdapter(getView().getFragmentContext(),model);

                            // Each successful load sets a new layout manager and adapter,
                            // replacing any earlier ones.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());

                            getView().getRecycler().setLayoutManager(layoutManager);

                            getView().getRecycler().setItemAnimator(new DefaultItemAnimator());

                            getView().getRecycler().setAdapter(adapter);

                        }

                        getView().cancelProgress();
                    }

                    @Override
                    public void onFail(String message) {

                        getView().cancelProgress();


                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error in the country lookup only cancels progress; no rows are shown.
                getView().cancelProgress();
            }
        });
    }
}
