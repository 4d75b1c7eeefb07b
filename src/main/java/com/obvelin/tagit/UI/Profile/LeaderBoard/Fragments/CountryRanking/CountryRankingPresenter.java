/*
 * Loads the country leaderboard in two async steps. It reads the signed-in user's country once
 * from users/<uid>/country, then asks the data manager for the rankings of that country. A
 * non-empty result is sorted and shown through a new RankingAdapter in the view's list. Progress
 * is shown at the start and cancelled on each success, failure and error path. The view must be
 * attached before the load begins.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.Adapter.RankingAdapter;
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

    RankingAdapter adapter;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    /**
     * Reference to the "users" node, resolved once when the presenter is built.
     */
    private DatabaseReference users = firebaseDatabase.getReference("users");


    @Inject
    public CountryRankingPresenter(IDataManager iDataManager) {
        super(iDataManager);
    }

    @Override
    public void getCountryRanking() {

        getView().showProgress();
        // Reads the value a single time instead of listening for changes. Progress is also
        // cancelled on completion, which covers a read that ends without handing a snapshot to the
        // consumer below.
        RxFirebaseDatabase.observeSingleValueEvent(users.child(FirebaseAuth.getInstance().getUid()).child("country"))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().cancelProgress();
                    }
                })
                .toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // Converts the stored value to a String, which is null when the node holds
                        // nothing, and passes it on unchanged.
                        String countryName = dataSnapshot.getValue(String.class);

                        // Nested inside the first callback, so the ranking request starts only
                        // once the country is known.
                        getDataManager().getUserChallengeRanking(countryName, new IDataManager.OnDataLoaded<List<UserChallengeRanking>>() {

                            @Override
                            public void onSuccess(List<UserChallengeRanking> response) {

                                // An empty result leaves the list untouched: no adapter is set,
                                // and progress is still cancelled below.
                                if (!response.isEmpty()) {

                                    // Sorts the response in place using UserChallengeRanking's own
                                    // ordering, and because the adapter numbers rows by index,
                                    // this order decides the rank numbers shown.
                                    Collections.sort(response);
                                    // Each load builds a new adapter and replaces the one held
                                    // before.
                                    adapter = new RankingAdapter(getView().getFragmentContext(), response);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                                    getView().getRecycler().setLayoutManager(mLayoutManager);
                                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                                    getView().getRecycler().setAdapter(adapter);

                                }

                                getView().cancelProgress();
                            }

                            @Override
                            public void onFail(String response) {

                                // The failure message is ignored, and the list keeps whatever it
                                // showed before.
                                getView().cancelProgress();

                            }

                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error while reading the country also ends progress, and the data
                        // manager is not called.
                        getView().cancelProgress();
                    }
                });
    }
}
