/*
 * Loads one challenge and its owner from Firebase Realtime Database, writes the values straight
 * into the attached view's widgets, and applies the owner and participation button rules.
 * getChallenge reads the challenge node and, in a separate chain, resolves the owner's userId to a
 * user node. checkChallengePublisher and participateToChallenge work through data manager
 * callbacks instead. Every result is applied through getView(), so the view must be attached
 * before any of these methods is called. The two reads in getChallenge share the "users" and
 * "challenges" references.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenges.Challenge;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.RxBus.Rx_Bus;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class AboutChallengePresenter<V extends IAboutChallenge> extends BasePresenter<V> implements IAboutChallengePresenter<V> {

    /**
     * These references are created when the presenter is constructed and point at the top-level
     * "users" and "challenges" nodes.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference users = database.getReference("users");
    DatabaseReference challenges = database.getReference("challenges");





    @Inject
    public AboutChallengePresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void checkChallengePublisher(String challengeId) {
        // Owners keep edit and cancel but lose report and participate. Everyone else gets the
        // opposite, and participate is also hidden once they have joined.
        getDataManager().checkChallengeOwner(challengeId, new IDataManager.onCheckChallengeOwner() {
            @Override
            public void onResponse(boolean isOwner) {
                if (isOwner) {
                    getView().getreportButton().setVisibility(View.GONE);
                    getView().getParticipateButton().setVisibility(View.GONE);
                } else {
                    getView().getEditButton().setVisibility(View.GONE);
                    getView().getCancelButton().setVisibility(View.GONE);
                    // Participation is checked only for non-owners, since owners already have the
                    // participate button hidden.
                    getDataManager().checkUserParticipation(challengeId, new IDataManager.onCheckUserParticipation() {
                        @Override
                        public void onResponse(boolean isParticipate) {
                            if (isParticipate) {
                                getView().getParticipateButton().setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });



                }
            }

            @Override
            public void onFail(String error) {
                // If ownership cannot be determined, the user is treated as a non-owner for edit
                // and cancel. The participation check is skipped, so participate stays visible.
                getView().getEditButton().setVisibility(View.GONE);
                getView().getCancelButton().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void participateToChallenge(String challengeId) {
        // Coins are checked first, and the join is sent only when the data manager reports enough
        // points.
        getDataManager().checkUserPointsForChallengeParticipation(new IDataManager.OnUserPointValueListener() {
            @Override
            public void userHaveEnoughPoints(boolean hasEnoughPoints) {
                if(hasEnoughPoints){
                    getDataManager().participateToChallenge(challengeId);
                    // Hiding the button right after the join request removes it before it can be
                    // tapped again.
                    getView().getParticipateButton().setVisibility(View.GONE);
                    // Other Rx_Bus subscribers learn about the join through this Participated
                    // event.
                    Rx_Bus.publish(new RxEvents.Participated());
                }else {
                    getView().showNoPointDialog();
                }
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }



    @Override
    public void getChallenge(String challengeId) {
        // One-time read of the challenge node. It runs independently of the owner read below, so
        // either can finish first.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                getView().ChallengeGoal().setText(challenge.getCaption());
                getView().start_time().setText(challenge.getStarttime());
                getView().end_time().setText(challenge.getEdnTime());
                // Start and expiration dates are epoch milliseconds, split by the fragment's
                // helpers into a month-day text and a year text.
                getView().ChallengeStartDate().setText(AboutChallenge.getDate(challenge.getStartDate()));
                getView().ChallengeStartDateYear().setText(AboutChallenge.getYearDate(challenge.getStartDate()));
                getView().ChallengeEndDate().setText(AboutChallenge.getDate(challenge.getExpirationDate()));
                getView().ChallengeEndDateYear().setText(AboutChallenge.getYearDate(challenge.getExpirationDate()));
                // The part after the first comma is shown. For example, "a, b" gives " b". Without
                // a comma the whole string is shown.
                String[] location = challenge.getLocation().split(",");
                getView().challengeLocation().setText(location.length > 1 ? location[1] : challenge.getLocation());
                // Visibility 0 switches the label, its colour and the icon to the private style.
                // Any other value leaves what the layout already shows.
                if (challenge.getVisiblity() == 0) {
                    getView().ChallengVisibiltyText().setText("Private");
                    getView().ChallengVisibiltyText().setTextColor(ContextCompat.getColor(getView().getContextForPresenter(), R.color.red));
                    getView().ChallengeVisibiltyImage().setImageResource(R.drawable.private_challenge);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // The owner is found in two steps: read the challenge's userId child, then flatMap into a
        // read of that id under "users".
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("userId"))
                .flatMap(new Function<DataSnapshot, MaybeSource<DataSnapshot>>() {
                    @Override
                    public MaybeSource<DataSnapshot> apply(final DataSnapshot dataSnapshot) throws Exception {
                        String userId = dataSnapshot.getValue(String.class);
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(userId));
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                // Picasso is given the application context from FacebookSdk rather than the
                // fragment's context, and it loads the profile image into the owner picture view.
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(getView().OwnerPicture());
                getView().OwnerName().setText(user.getFullName());
                // City and country are joined with a comma, so city "Lyon" and country "France"
                // give "Lyon, France".
                getView().OwnerLocation().setText(String.format("%s, %s", user.getCity(), user.getCountry()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }
}
