/*
 * Drives the challenge screen. It reads the challenge record once from the Firebase "challenges"
 * node and passes it to the view for styling. Badge, reward and privacy checks go through
 * IDataManager callbacks. Privacy resolves in a chain: a public challenge, or a private one the
 * user joined or was invited to, hides the loader and shows the pager. A private challenge with
 * neither also opens the private dialog. Any failure is shown as a toast and leaves the loader on
 * screen.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ChallengePresenter<V extends IChallengeActivity> extends BasePresenter<V> implements IChallengePresenter<V>{

    /**
     * Both references are made when the presenter is constructed; challenge points at the root
     * under which each challenge is keyed by id.
     */
    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    DatabaseReference challenge = firebaseDatabase.getReference("challenges");

    @Inject
    public ChallengePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getChallengeColor(String id) {
        // A single read, not a live listener, so later edits to the challenge do not restyle an
        // open screen.
        RxFirebaseDatabase.observeSingleValueEvent(challenge.child(id))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        getView().setBackground(challenge);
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
        getDataManager().checkFirstChallengeCreation(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (!data){
                    getView().showFirstChallengeBadgeDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                getView().showToast(msg);
            }
        });

    }

    @Override
    public void claimBadge() {
        getDataManager().checkFirstChallengeProof(new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (!data){
                    getView().showFirstProofBadgeDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void claimRewards() {
        getDataManager().getProofRewards();
        getView().showRewardsDialog();
    }

    @Override
    public void setChallengePrivacy(String challenge_id) {
        getDataManager().getChallengePrivacy(challenge_id, new IDataManager.onCheckChallengePrivacy() {
            @Override
            public void onResponse(boolean isPrivate) {
                if (isPrivate){
                    getDataManager().checkUserParticipation(challenge_id, new IDataManager.onCheckUserParticipation() {
                        @Override
                        public void onResponse(boolean isParticipate) {
                            if (isParticipate){
                                // A participant sees the pager without any dialog.
                                getView().loader().setVisibility(View.GONE);
                                getView().viewPager().setVisibility(View.VISIBLE);
                            } else {
                                getDataManager().checkUserChallengeInvitaion(challenge_id, new IDataManager.onCHeckUserChallengeInvitation() {
                                    @Override
                                    public void onResponse(boolean isInvited) {
                                        if (isInvited){
                                            getView().loader().setVisibility(View.GONE);
                                            getView().viewPager().setVisibility(View.VISIBLE);
                                        } else {
                                            // The pager is still made visible beneath the
                                            // non-cancelable private dialog.
                                            getView().loader().setVisibility(View.GONE);
                                            getView().showPrivateDialog();
                                            getView().viewPager().setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        getView().showToast(msg);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            getView().showToast(msg);
                        }
                    });
                } else {
                    // A public challenge skips the participation and invitation lookups.
                    getView().loader().setVisibility(View.GONE);
                    getView().viewPager().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String msg) {
                getView().showToast(msg);
            }
        });
    }
}
