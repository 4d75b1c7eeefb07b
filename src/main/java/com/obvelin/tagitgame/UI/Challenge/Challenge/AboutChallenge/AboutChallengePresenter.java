/*
 * A presenter that drives the challenge details screen by reading Firebase directly and through
 * the data manager. checkChallengePublisher chooses which buttons stay visible, based on whether
 * the user owns the challenge and whether they have already joined. participateToChallenge checks
 * the user's points before joining. getChallenge reads the challenge node once to fill the text
 * views, then follows its userId to the owner's user node. Every result is written through
 * getView(), so the view must be attached before any of these methods is called.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenges.Challenge;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.RxBus.Rx_Bus;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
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

public class AboutChallengePresenter<v extends IAboutChallenge>
        extends BasePresenter<v> implements IAboutChallengePresenter<v> {

    /**
     * These database references are created when the presenter is constructed and point at the
     * root "users" and "challenges" nodes.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference users = database.getReference("users");
    DatabaseReference challenges = database.getReference("challenges");

    @Inject
    public AboutChallengePresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * An owner keeps edit and cancel but loses report and participate; anyone else loses edit and
     * cancel and then gets a second participation check.
     */
    @Override
    public void checkChallengePublisher(final String challengeId) {
        getDataManager().checkChallengeOwner(challengeId, new IDataManager.onCheckChallengeOwner() {

            @Override
            public void onResponse(boolean response) {
                if (response == true) {
                    getView().getreportButton().setVisibility(View.GONE);
                    getView().getParticipateButton().setVisibility(View.GONE);
                } else {

                    getView().getEditButton().setVisibility(View.GONE);
                    getView().getCancelButton().setVisibility(View.GONE);

                    // This check is nested so that it runs only for non-owners; a user who has
                    // already joined loses the participate image, while report stays visible.
                    getDataManager().checkUserParticipation(challengeId, new IDataManager.onCheckUserParticipation() {
                        @Override
                        public void onResponse(boolean participate) {
                            if (participate == true) {
                                getView().getParticipateButton().setVisibility(View.GONE);

                            }
                        }

                        @Override
                        public void onFail(String message) {

                        }
                    });

                }
            }

            // A failed ownership check is handled like the non-owner case for edit and cancel, but
            // the participation check is skipped, so participate stays visible.
            @Override
            public void onFail(String message) {
                getView().getEditButton().setVisibility(View.GONE);
                getView().getCancelButton().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The join happens only after the points check succeeds; otherwise the no-coins dialog is
     * shown instead.
     */
    @Override
    public void participateToChallenge(final String challengeId) {
        getDataManager().checkUserPointsForChallengeParticipation(new IDataManager.OnUserPointValueListener() {
            @Override
            public void userHaveEnoughPoints(boolean userHaveEnoughPoints) {
                if (userHaveEnoughPoints == true) {
                    getDataManager().participateToChallenge(challengeId);
                    // Hiding the button right after the join request keeps the user from joining
                    // twice on this screen.
                    getView().getParticipateButton().setVisibility(View.GONE);
                    // Announces the join on the app's Rx bus for any subscribers elsewhere.
                    Rx_Bus.publish(new RxEvents.Participated());

                } else {
                    getView().showNoPointDialog();
                }
            }

            @Override
            public void onFail(String s) {
                // Shows the failure message from the points check as a short toast, using the
                // fragment's context.
                Toast.makeText(getView().getContextForPresenter(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes two single reads, one for the challenge and one for its owner; they run independently,
     * so either set of views can fill in first.
     */
    @Override
    public void getChallenge(String challengeId) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        getView().ChallengeGoal().setText(challenge.getCaption());

                        getView().start_time().setText(challenge.getStarttime());
                        getView().end_time().setText(challenge.getEdnTime());

                        // Start and expiration are epoch milliseconds, and each is shown as a day
                        // line plus a separate year line through the fragment's static helpers.
                        getView().ChallengeStartDate()
                                .setText(AboutChallenge.getDate(challenge.getStartDate()));
                        getView().ChallengeStartDateYear()
                                .setText(AboutChallenge.getYearDate(challenge.getStartDate()));

                        getView().ChallengeEndDate()
                                .setText(AboutChallenge.getDate(challenge.getExpirationDate()));
                        getView().ChallengeEndDateYear()
                                .setText(AboutChallenge.getYearDate(challenge.getExpirationDate()));


                        // Only the part after the first comma is shown; for example, "Paris,
                        // France" gives " France" with its leading space, and a location without a
                        // comma leaves the country view unchanged.
                        String location = challenge.getLocation();
                        String[] words = location.split(",");
                        if (words.length > 1) {
                            getView().challengeLocation().setText(words[1]);
                        }


                        // Only a visibility of 0 changes the display, to red "Private" text and
                        // the private icon; any other value keeps the layout's default appearance.
                        if (challenge.getVisiblity() == 0) {
                            getView().ChallengVisibiltyText().setText("Private");
                            getView().ChallengVisibiltyText().setTextColor(ContextCompat.getColor(
                                            getView().getContextForPresenter(),R.color.red));
                            getView().ChallengeVisibiltyImage().setImageResource(R.drawable.private_challenge);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // Reads just the userId child of the challenge, then flatMaps that id into a single read
        // of the matching users node.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("userId"))
                .flatMap(new Function<DataSnapshot, MaybeSource<DataSnapshot>>() {
                    @Override
                    public MaybeSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        String userId = dataSnapshot.getValue(String.class);
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(userId));
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                // Picasso is given the application context from FacebookSdk rather than the
                // fragment, and it loads the profile image path asynchronously into the owner
                // picture.
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath())
                        .into(getView().OwnerPicture());

                getView().OwnerName().setText(user.getFullName());

                // For example, city "Lyon" and country "France" produce "Lyon, France".
                getView().OwnerLocation().setText(String.format("%s, %s",
                        user.getCity(), user.getCountry()));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });


    }
}
