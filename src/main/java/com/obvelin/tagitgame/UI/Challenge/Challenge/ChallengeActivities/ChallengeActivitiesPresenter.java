/*
 * Fills the challenge's post list, picks which proof screen to open and decides whether the finish
 * button is enabled. Posts come through the data manager into a fresh ActivitiesAdapter, and the
 * proof type also comes from the data manager. The button state is read straight from the
 * "challenges" node of the Firebase Realtime Database. Every result is pushed back through the
 * attached view's getters and switchTo calls, so Attach must have been called first.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.Adapter.ActivitiesAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.Date;

import javax.inject.Inject;

public class ChallengeActivitiesPresenter<v extends IChallengeActivities> extends BasePresenter<v> implements IChallengeActivitiesPresenter<v> {

    /**
     * Replaced on each getChallengePost call; data callbacks read this field when they fire, so
     * they add to whichever adapter was created last.
     */
    ActivitiesAdapter adapter;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference under which each challenge is stored as a child keyed by its id.
     */
    DatabaseReference challenges = database.getReference("challenges");


    @Inject
    public ChallengeActivitiesPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }


    @Override
    public void getChallengePost(String challengeId) {
        getView().getRefresh().setRefreshing(true);

        // A new adapter per call empties the list, so after a refresh it shows only the posts
        // delivered since.
        adapter = new ActivitiesAdapter(
                getView().getContextToPresenter(),
                challengeId, getDataManager(),
                getView().getFragManager(),
                getView().activity()
        );
        // Built on the application context from FacebookSdk rather than on the view's context.
        LinearLayoutManager linear = new LinearLayoutManager(FacebookSdk.getApplicationContext());

        getView().getRecycler().setLayoutManager(linear);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // onSuccess is called once per Post; each post is added and the list scrolls back to its
        // first position.
        getDataManager().getchallengePosts(challengeId, new IDataManager.OnDataLoaded<Post>() {
            @Override
            public void onSuccess(Post object) {
                adapter.addItem(object);
                getView().getRecycler().smoothScrollToPosition(0);
            }

            @Override
            public void onFail(String errorMsg) {
                getView().showDialog(errorMsg);
                if (getView().getRefresh().isRefreshing())
                    getView().getRefresh().setRefreshing(false);
            }
        });
        // The indicator is cleared as soon as getchallengePosts returns, not when posts arrive;
        // onSuccess never touches it.
        if (getView().getRefresh().isRefreshing())
            getView().getRefresh().setRefreshing(false);

    }

    @Override
    public void switchToProof(String challengeId) {
        // The switch calls exactly one view method for 0, 1 or 2; any other proof type value opens
        // nothing and shows no error.
        getDataManager().getChallengeProofType(challengeId, new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer proofType) {
                // 0 = camera, 1 = video, 2 = gallery
                switch (proofType) {
                    case 0:
                        getView().switchToCameraProofType();
                        break;
                    case 1:
                        getView().switchToVideoProofType();
                        break;
                    case 2:
                        getView().switchToGalleryProofType();
                        break;
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showDialog(errorMessage);
            }
        });
    }

    @Override
    public void setProofButtonVisibility(String challengeId) {
        // Reads the challenge once rather than listening for changes, so the button reflects the
        // data at the moment of the call; onResume and visibility changes call this again.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        // startDate, endDate and currentDate are epoch milliseconds; currentTime
                        // wraps the start and expiredTime the expiration, and both bounds are
                        // exclusive. With start 1000 and end 5000, a now of 3000 passes, while
                        // 1000 or 5000 fails. The participant check comes first, so the postId
                        // read only happens for participants.
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        long startDate =  challenge.getStartDate();
                        long endDate =  challenge.getExpirationDate();
                        long currentDate =  System.currentTimeMillis();

                        Date currentTime = new Date(startDate);
                        Date expiredTime = new Date(endDate);
                        Date c_nowTime = new Date(currentDate);

                        // Enabled only for a participant who isn't the owner, within the challenge period, with no proof posted yet
                        if (dataSnapshot.child("participants").hasChild(FirebaseAuth.getInstance().getUid())
                                && !challenge.getUserId().equals(FirebaseAuth.getInstance().getUid())
                                && (c_nowTime.after(currentTime) && c_nowTime.before(expiredTime))
                                && dataSnapshot.child("participants").child(FirebaseAuth.getInstance().getUid()).child("postId").getValue(String.class).isEmpty()) {
                            // This branch only enables the button; when any check fails, the
                            // button keeps its earlier state, which is disabled after Initialize
                            // or after a posted proof.
                            getView().getFinishChallengeChallengeButton().setAlpha(1.0f);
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
