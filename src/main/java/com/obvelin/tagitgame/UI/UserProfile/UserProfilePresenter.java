/*
 * Loads and displays another user's profile for the screen behind IUserProfileActivity, using
 * IDataManager callbacks for every read and write. Profile fields, follow state, privacy state and
 * challenges each arrive through their own callback. Each result is pushed straight into the view
 * or its widgets via getView(), so the view must be attached before any method runs. Follow,
 * unfollow and request writes are passed through without results; the screen updates itself
 * instead.
 */
package com.obvelin.tagitgame.UI.UserProfile;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagitgame.UI.UserProfile.Adapter.UserChallengesAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class UserProfilePresenter<v extends IUserProfileActivity> extends BasePresenter<v> implements IUserProfilePresenter<v> {

    /**
     * Adapter for the current challenge list; it is replaced on each setChallengeList call, and
     * the challenge callback appends to whichever adapter this field holds.
     */
    UserChallengesAdapter adapter;

    @Inject
    public UserProfilePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setUserProfile(final String id) {
        // Profile info and follow state are requested separately; neither waits for the other.
        getDataManager().getUserProfileInfo(id, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(final User data) {
                getView().setUserProfileValue(data);

                // The message button is wired only once profile data arrives, so the chat screen
                // gets the loaded full name together with the id.
                getView().getMessageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getView().getContext(), MessagingActivity.class);
                        i.putExtra("username", data.getFullName());
                        i.putExtra("user_id", id);
                        getView().getContext().startActivity(i);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // Profile load failures surface as a short toast, while follow-state failures
                // below are ignored.
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

        getDataManager().isFollowed(id, new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getView().setUserProfileButtons(data);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void followUser(String id) {
        getDataManager().followUser(id);
    }

    @Override
    public void unfollowUser(String id) {
        getDataManager().UnfollowUser(id);
    }

    @Override
    public void setChallengeList(String id) {

        // A fresh adapter and layout manager are installed on each call, so a repeat call starts
        // from an empty list.
        adapter = new UserChallengesAdapter(getView().getContext(), getDataManager());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // Each onSuccess delivers one challenge, which is appended to the adapter; failures leave
        // the list as it is.
        getDataManager().getChallenges(id, new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge ch) {
                adapter.addItem(ch);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void handlePrivateAccountState(String id) {
        getDataManager().checkProfilePrivacy(id, new IDataManager.OnDataLoaded<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Pending: list hidden, lock icon shown, and only the pending button visible among
                // the three follow buttons.
                if (data instanceof RxEvents.Pending) {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getPrivateAccount().setVisibility(View.VISIBLE);
                    getView().getFollowButton().setVisibility(View.GONE);
                    getView().getPendingButton().setVisibility(View.VISIBLE);
                    getView().getPrivateFollowButton().setVisibility(View.GONE);
                } else if (data instanceof RxEvents.IsNotFollowing) {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getPrivateAccount().setVisibility(View.VISIBLE);
                    getView().getFollowButton().setVisibility(View.GONE);
                    getView().getPendingButton().setVisibility(View.GONE);
                    getView().getPrivateFollowButton().setVisibility(View.VISIBLE);
                } else if (data instanceof RxEvents.IsNotPrivate || data instanceof RxEvents.IsFollowing) {
                    getView().getRecycler().setVisibility(View.VISIBLE);
                    getView().getPrivateAccount().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void sendRequest(String user_id) {
        getDataManager().SendRequest(user_id);
    }

}
