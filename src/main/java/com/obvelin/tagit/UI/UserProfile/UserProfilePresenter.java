/*
 * Drives the user profile screen. Each method asks the data manager for one piece of state about
 * user u_id and, in its callback, writes the result into the view returned by getView(). Profile
 * details with the message button, the follow state, the privacy layout and the challenge list
 * each load through their own request. Follow, unfollow and request only forward the write to the
 * data manager, and the activity updates its own widgets.
 */
package com.obvelin.tagit.UI.UserProfile;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagit.UI.UserProfile.Adapter.UserChallengesAdapter;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

public class UserProfilePresenter<V extends IUserProfileActivity> extends BasePresenter<V> implements IUserProfilePresenter<V> {

    /**
     * Created by setChallengeList and kept so the load callback can append items; replaced on each
     * call.
     */
    UserChallengesAdapter adapter;
    @Inject
    public UserProfilePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Starts two reads: the profile, which fills the header and arms the message button, and the
     * follow state, which picks which follow layout is shown.
     */
    @Override
    public void setUserProfile(String u_id) {
        getDataManager().getUserProfileInfo(u_id, new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                getView().setUserProfileValue(data);

                // The listener is set only after the profile loads, so it captures the loaded name
                // and u_id for the chat screen; until then this class sets none.
                getView().getMessageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getView().getContext(),MessagingActivity.class);
                        intent.putExtra("username",data.getFullName());
                        intent.putExtra("user_id",u_id);
                        getView().getContext().startActivity(intent);
                    }
                });


            }

            // A failure shows its message, and the screen keeps whatever it already shows.
            @Override
            public void onFail(String message) {
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

        // A failed follow-state read is ignored and leaves the follow layouts untouched.
        getDataManager().isFollowed(u_id, new IDataManager.OnDataLoaded<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getView().setUserProfileButtons(data);
            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     * Only forwards the write; the activity has already updated the buttons and the count.
     */
    @Override
    public void followUser(String u_id) {
        getDataManager().followUser(u_id);
    }

    @Override
    public void unfollowUser(String u_id) {
        getDataManager().UnfollowUser(u_id);
    }

    @Override
    public void setChallengeList(String u_id) {
        // Each call builds a new adapter and rebinds the list, so earlier items are dropped before
        // the new load begins.
        adapter=new UserChallengesAdapter(getView().getContext(),getDataManager());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);


        // Each Challenge delivered to onSuccess is appended to the adapter; a failure leaves the
        // list as it is.
        getDataManager().getChallenges(u_id, new IDataManager.OnDataLoaded<Challenge>() {
            @Override
            public void onSuccess(Challenge data) {
                adapter.addItem(data);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Maps the privacy result to widget visibility. Pending and IsNotFollowing both hide the list
     * and show the private-account image, differing only in whether the pending or the
     * private-follow button shows. IsNotPrivate and IsFollowing show the list and hide the image
     * without touching the follow, pending or private-follow buttons, so those keep their earlier
     * state. Any other object, or a failure, changes nothing.
     */
    @Override
    public void handlePrivateAccountState(String u_id) {
        getDataManager().checkProfilePrivacy(u_id, new IDataManager.OnDataLoaded<Object>() {
            @Override
            public void onSuccess(Object privacy) {

                if (privacy instanceof RxEvents.Pending){
                    //case pending
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getPrivateAccount().setVisibility(View.VISIBLE);
                    getView().getFollowButton().setVisibility(View.GONE);
                    getView().getPendingButton().setVisibility(View.VISIBLE);
                    getView().getPrivateFollowButton().setVisibility(View.GONE);

                }else  if (privacy instanceof RxEvents.IsNotFollowing){

                    //case private && not following
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getPrivateAccount().setVisibility(View.VISIBLE);
                    getView().getFollowButton().setVisibility(View.GONE);
                    getView().getPendingButton().setVisibility(View.GONE);
                    getView().getPrivateFollowButton().setVisibility(View.VISIBLE);
                }
                else if (privacy instanceof RxEvents.IsNotPrivate || privacy instanceof RxEvents.IsFollowing){
                    //case not private or already following
                    getView().getRecycler().setVisibility(View.VISIBLE);
                    getView().getPrivateAccount().setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Forwards the follow request; the activity has already swapped in the pending button.
     */
    @Override
    public void sendRequest(String u_id) {
        getDataManager().SendRequest(u_id);
    }
}
