/*
 * Loads the signed-in user's profile data through the data manager and writes it into the view's
 * widgets. setupProfile fills the header fields and picture. setChallengeList builds a new adapter
 * and adds each challenge reported for the current Firebase user. setUserBadges sets the
 * achievement count and fills up to three badge slots in the order the badges arrive. All results
 * come back through OnDataLoaded callbacks that call getView(), so the view must be attached
 * before any of these methods runs.
 */
package com.obvelin.tagit.UI.Profile;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProfilePresenter<v extends IProfileActivity> extends BasePresenter<v> implements IProfilePresenter<v> {

    /**
     * Next badge slot to fill, from 1 to 3. It only increases and is never reset, so any badge
     * after the third matches no slot.
     */
    int counter =1 ;
    ProfileChallengeAdapter adapter ;

    @Inject
    public ProfilePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setupProfile() {

        getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User object) {

                getView().getFullname().setText(object.getFullName());
                // Shows the location as city then country, for example "Paris, France".
                getView().getLocation().setText(
                        String.format("%s, %s" , object.getCity() , object.getCountry())
                );
                getView().getNb_challenges().setText(
                        String.valueOf(object.getChallengeCount())
                );

                getView().getNb_followers().setText(
                        String.valueOf(object.getFollowerCount())
                );

                getView().getNb_following().setText(
                        String.valueOf(object.getFollowingCount())
                );
                getView().getPoints().setText(
                        String.valueOf(object.getPoints())
                );
                // Picasso loads the image from the user's profile path and places it into the
                // profile picture view once it has loaded.
                Picasso.with(FacebookSdk.getApplicationContext()).load(object.getUserProfileImagePath()).into(getView().getProfile_pic());
            }

            @Override
            public void onFail(String message) {
                getView().showToast(message);
            }
        });
    }

    @Override
    public void setChallengeList() {
            // Each call creates a new adapter and replaces the one on the recycler, so rows from
            // an earlier adapter are not kept.
            adapter = new ProfileChallengeAdapter(getView().getContext() ,getDataManager());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Each success delivers one Challenge, which becomes one appended row, so the list grows
        // as results arrive.
        getDataManager().getChallenges(FirebaseAuth.getInstance().getUid(), new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge object) {
                adapter.addItem(object);
            }

            @Override
            public void onFail(String message) {
                getView().showToast(message);
            }
        });
    }

    @Override
    public void setUserBadges() {
        // getBadges takes two callbacks. The first receives the total badge count, and the second
        // receives one badge key string at a time, which BagdeConst maps to an image resource.
        getDataManager().getBadges(new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer object) {

                getView().getAchievementsCount().setText(String.format("(%s)" , object));
                // With fewer than 4 badges, the three slots can already show them all, so "see
                // all" is disabled and dimmed to half opacity. A count of 3 disables it; a count
                // of 4 leaves it enabled.
                if (object < 4){
                    getView().getSeeAll().setEnabled(false);
                    getView().getSeeAll().setAlpha(0.5f);
                }
            }

            @Override
            public void onFail(String message) {

            }
        }, new IDataManager.OnDataLoaded<String>() {
                    @Override
                    public void onSuccess(String object) {
                        // Each reported badge fills the next slot and makes it visible. The first
                        // three go to slots 1, 2 and 3, which leaves counter at 4, so a fourth
                        // badge matches no branch.
                        if (counter == 1){
                            getView().getFirstBadge().setVisibility(View.VISIBLE);
                            getView().getFirstBadgeImage().setImageResource(BagdeConst.getBadgeImage(object));
                            counter++ ;
                        }else if (counter == 2){
                            getView().getSecondBadge().setVisibility(View.VISIBLE);
                            getView().getSecondBadgeImage().setImageResource(BagdeConst.getBadgeImage(object));
                            counter++ ;
                        }else if (counter == 3){
                            getView().getThirdBadge().setVisibility(View.VISIBLE);
                            getView().getThirdBadgeImage().setImageResource(BagdeConst.getBadgeImage(object));
                            counter++ ;
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}
