/*
 * Loads one challenge's data from Firebase and from IDataManager and pushes the results to the
 * attached IChallengeActivity view. getChallengeColor reads "challenges/<id>" once to theme the
 * header. setChallengePrivacy starts a chain of async checks (privacy, then participation, then
 * invitation) that ends by revealing the pager or showing the private dialog. The badge and reward
 * methods react to a submitted proof or a newly created challenge. Every callback goes through
 * getView(), so Attach must run before any method here is called.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ChallengePresenter<v extends IChallengeActivity> extends BasePresenter<v> implements IChallengePresenter<v> {

    FirebaseDatabase firebaseDatabase;
    DatabaseReference challenge;


    /**
     * Keeps a reference to the "challenges" root, so each lookup only appends the challenge id as
     * a child.
     */
    @Inject
    public ChallengePresenter(IDataManager mDataManager) {
        super(mDataManager);

        firebaseDatabase = FirebaseDatabase.getInstance();
        challenge = firebaseDatabase.getReference("challenges");
    }

    @Override
    public void getChallengeColor(String id) {

        // observeSingleValueEvent emits the snapshot once and does not keep listening, so later
        // edits to the challenge do not restyle the open screen. A read error is shown as a toast.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(id))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        Challenge mChallenge = dataSnapshot.getValue(Challenge.class);
                        getView().setBackground(mChallenge);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void checkFirstChallengeCreation() {
        // The first-challenge dialog opens only when the data manager reports false. True shows
        // nothing, and a failure shows its message as a toast.
        getDataManager().checkFirstChallengeCreation(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean isFirst) {
                // if this is not the first time.
                if (!isFirst){
                    // show the dialog
                    getView().showFirstChallengeBadgeDialog();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showToast(errorMessage);
            }
        });
    }

    @Override
    public void claimBadge() {
        // Same pattern for the first-proof badge: only a false result opens the dialog.
        getDataManager().checkFirstChallengeProof(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean isFirst) {
                // if this is not the first time.
                if (!isFirst){
                    // show the dialog
                    getView().showFirstProofBadgeDialog();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showToast(errorMessage);
            }
        });
    }

    @Override
    public void claimRewards() {
        // The reward dialog is shown right after asking the data manager for the proof rewards,
        // without waiting for any result from it.
        getDataManager().getProofRewards();

        getView().showRewardsDialog();
    }

    @Override
    public void setChallengePrivacy(final String id) {
        // Public challenges reveal the pager at once; private ones move on to the participation
        // check with the same id. A failure at any step of the chain only shows a toast and leaves
        // the loader and pager untouched.
        getDataManager().getChallengePrivacy(id, new IDataManager.onCheckChallengePrivacy() {
            @Override
            public void onResponse(boolean isPrivate) {
                if (isPrivate){
                    // check if the user is a participants
                    checkUserParticipation(id);

                }else{
                    getView().loader().setVisibility(View.GONE);
                    getView().viewPager().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showToast(errorMessage);
            }
        });
    }

    private void checkUserParticipation(final String id){
        // Participants see the pager; anyone else moves on to the invitation check.
        getDataManager().checkUserParticipation(id, new IDataManager.onCheckUserParticipation() {
            @Override
            public void onResponse(boolean want) {
                if (want){
                    getView().loader().setVisibility(View.GONE);
                    getView().viewPager().setVisibility(View.VISIBLE);
                }else{
                    checkUserInvitation(id);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showToast(errorMessage);
            }
        });
    }

    private void checkUserInvitation(String id){
        // This is the last step of the chain. Both outcomes hide the loader, but only an invited
        // user gets the pager; everyone else gets the private dialog, and the pager stays as it
        // was.
        getDataManager().checkUserChallengeInvitaion(id, new IDataManager.onCHeckUserChallengeInvitation() {
            @Override
            public void onResponse(boolean want) {
                // check if user is invited.
                if (want) {
                    getView().loader().setVisibility(View.GONE);
                    getView().viewPager().setVisibility(View.VISIBLE);

                } else {
                    // show dialog
                    getView().loader().setVisibility(View.GONE);
                    getView().showPrivateDialog();

                }
            }

            @Override
            public void onFail(String errorMessage) {
                getView().showToast(errorMessage);
            }
        });

    }


}
