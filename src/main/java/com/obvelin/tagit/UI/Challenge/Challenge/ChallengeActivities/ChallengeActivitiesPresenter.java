/*
 * A presenter that loads a challenge's posts into the view's list, sends the proof action to the
 * screen for the challenge's proof type, and decides whether the finish button is enabled. It
 * reaches the fragment only through getView(), so Attach must have been called before any method
 * here. Posts and the proof type come through IDataManager callbacks. The button state comes from
 * a single read of the Firebase node "challenges/<id>", checked against the signed-in user and the
 * current time.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.Adapter.ActivitiesAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.Date;

import javax.inject.Inject;

public class ChallengeActivitiesPresenter<v extends IChallengeActivities> extends BasePresenter<v>
        implements IChallengeActivitiesPresenter<v> {


    /**
     * A new adapter replaces this one on each getChallengePost call, which is how a refresh
     * discards the old items.
     */
    ActivitiesAdapter adapter;


    @Inject
    public ChallengeActivitiesPresenter(IDataManager iDataManager) {
        super(iDataManager);
    }

    @Override
    public void getChallengePost(String challengeId) {
        getView().getRefresh().setRefreshing(true);
        adapter = new ActivitiesAdapter(getView().getContextToPresenter(), challengeId, getDataManager(), getView().getFragManager(), getView().activity());
        // The layout manager is built with the Facebook SDK's application context rather than the
        // view's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(layoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Posts arrive one at a time, and the list scrolls back to position 0 after each one is
        // added.
        getDataManager().getchallengePosts(challengeId, new IDataManager.OnDataLoaded<Post>() {

            @Override
            public void onSuccess(Post post) {
                adapter.addItem(post);
                getView().getRecycler().smoothScrollToPosition(0);
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showDialog(errorMessage);
                if (getView().getRefresh().isRefreshing()) {
                    getView().getRefresh().setRefreshing(false);
                }

            }
        });

        // This runs as soon as getchallengePosts returns, not from onSuccess, so the spinner is
        // cleared here; onFail clears it as well if it is still shown.
        if (getView().getRefresh().isRefreshing()) {
            getView().getRefresh().setRefreshing(false);
        }

    }

    @Override
    public void switchToProof(String challengeId) {
        // Proof type codes are 0 for camera, 1 for video and 2 for gallery; any other value opens
        // nothing.
        getDataManager().getChallengeProofType(challengeId, new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer object) {
                switch (object) {
                    case 0: {
                        getView().switchToCameraProofType();
                        break;
                    }
                    case 1: {
                        getView().switchToVideoProofType();
                        break;
                    }
                    case 2: {
                        getView().switchToGalleryProofType();
                        break;
                    }
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showDialog(errorMessage);
            }
        });
    }

    /**
     * Both fields are set when the presenter is constructed; challenges points at the top-level
     * "challenges" node.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference challenges = database.getReference("challenges");

    @Override
    public void setProofButtonVisibility(String challengeId) {
        // A one-shot read of the challenge node, not a live listener, so later changes on the
        // server need another call to show up.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // Start and expiration are epoch milliseconds, and the Date checks are strict. For
                // example, with start 1000 and expiration 2000, a current time of 1500 passes,
                // while 1000 or 2000 fails.
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                long startDate = challenge.getStartDate();
                long expirationDate = challenge.getExpirationDate();
                long currentMillis = System.currentTimeMillis();

                Date start = new Date(startDate);
                Date expiration = new Date(expirationDate);
                Date current = new Date(currentMillis);

                // enable only for a participant who is not the owner, during the challenge, with no proof posted yet
                if (dataSnapshot.child("participants")
                        .hasChild(FirebaseAuth.getInstance().getUid())
                        && !(challenge.getUserId().equals(FirebaseAuth.getInstance().getUid()))
                        && (current.after(start))
                        && (current.before(expiration))
                        && (dataSnapshot.child("participants")
                        .child(FirebaseAuth.getInstance().getUid())
                        .child("postId").getValue(String.class)
                        .isEmpty())) {

                    // This method only ever enables the button; disabling it happens in the
                    // fragment, in Initialize and after a posted proof.
                    getView().getFinishChallengeChallengeButton().setAlpha(1);
                    getView().getFinishChallengeChallengeButton().setEnabled(true);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed read leaves the button in its earlier state.
            }
        });
    }
}
