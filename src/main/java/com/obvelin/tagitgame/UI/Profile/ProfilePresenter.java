/*
 * Loads profile data through the data manager and writes it into the view's widgets. setupProfile
 * fills the user's name, location, counters, points and picture. setChallengeList installs an
 * adapter and appends each challenge as it arrives. setUserBadges shows the badge count and fills
 * up to three badge slots, in arrival order, using counter. Attach must have run before any of
 * these, because every callback goes through getView.
 */
package com.obvelin.tagitgame.UI.Profile;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Profile.Adapter.ProfileChallengeAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProfilePresenter<v extends IProfileActivity> extends BasePresenter<v> implements IProfilePresenter<v> {

    /**
     * Created in setChallengeList and then read by its callback for each challenge that arrives.
     */
    ProfileChallengeAdapter adapter;
    /**
     * The next badge slot to fill, from 1 to 3. After the third badge it becomes 4 and further
     * badges are ignored. Nothing in this class resets it.
     */
    int counter = 1;

    @Inject
    public ProfilePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setupProfile() {
        //user profile
        getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                getView().getFullname().setText(data.getFullName());
                // Location reads as city, then country; for example "Paris, France".
                getView().getLocation().setText(String.format("%s, %s",data.getCity(),data.getCountry()));
                getView().getNb_challenges().setText(String.valueOf(data.getChallengeCount()));
                getView().getNb_followers().setText(String.valueOf(data.getFollowerCount()));
                getView().getNb_following().setText(String.valueOf(data.getFollowingCount()));
                getView().getPoints().setText(String.valueOf(data.getPoints()));
                // Picasso loads the profile image in the background and sets it on the profile
                // picture view when it is ready.
                Picasso.with(FacebookSdk.getApplicationContext())
                        .load(data.getUserProfileImagePath())
                        .into(getView().getProfile_pic());
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }

    @Override
    public void setChallengeList() {
        // The adapter is replaced on every call, so each call starts an empty list.
        adapter = new ProfileChallengeAdapter(getView().getContext(), getDataManager());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before loading starts, so each addItem notification reaches a
        // list that is already on screen.
        getView().getRecycler().setAdapter(adapter);

        // Asks for the signed-in Firebase user's challenges; each successful callback delivers one
        // Challenge, which is appended as a new row.
        getDataManager().getChallenges(FirebaseAuth.getInstance().getUid(), new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge data) {
                adapter.addItem(data);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }

    @Override
    public void setUserBadges(){
        //number of user badges
        getDataManager().getBadges(new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Shows the count in parentheses; 2 badges display as "(2)".
                getView().getAchievementsCount().setText("("+data+")");
                // With 3 or fewer badges, See all is disabled and drawn at half opacity. At 4 or
                // more it is left as it is.
                if(data<4){
                    getView().getSeeAll().setEnabled(false);
                    getView().getSeeAll().setAlpha(0.5f);
                }
            }

            @Override
            public void onFail(String error) {

            }
        },new IDataManager.OnDataLoaded<String>() {
            @Override
            public void onSuccess(String data) {
                // Each badge string fills the next free slot: the first arrival makes the first
                // slot visible, the second fills the second slot, and so on up to three. Only the
                // image is set, from BagdeConst.getBadgeImage.
                if(counter ==1) {
                    getView().getFirstBadge().setVisibility(View.VISIBLE);
                    getView().getFirstBadgeImage().setImageResource(BagdeConst.getBadgeImage(data));
                    counter++;
                }else if(counter ==2) {
                    getView().getSecondBadge().setVisibility(View.VISIBLE);
                    getView().getSecondBadgeImage().setImageResource(BagdeConst.getBadgeImage(data));
                    counter++;
                }else if(counter ==3){
                    getView().getThirdBadge().setVisibility(View.VISIBLE);
                    getView().getThirdBadgeImage().setImageResource(BagdeConst.getBadgeImage(data));
                    counter++;
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }
}
