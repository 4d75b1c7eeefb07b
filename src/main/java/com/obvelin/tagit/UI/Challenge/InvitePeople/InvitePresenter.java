/*
 * Loads the signed-in user's followings into a list adapter on the view's recycler, and later
 * reads that adapter to send invitations. getFollowing must run first, since it creates the
 * adapter that sendInvitation and inviteAll use. Each user delivered by the data manager callback
 * is added to the adapter, and failures are shown as toasts.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Invitation;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class InvitePresenter<v extends IInviteActivity> extends BasePresenter<v>
        implements IInvitePresenter<v> {

    InvitePeopleAdapter adapter;
    @Inject
    public InvitePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getFollowing(String id) {
        // A new adapter is created on every call and holds the challenge id and data manager;
        // earlier selections are dropped with the old adapter.
        adapter = new InvitePeopleAdapter(getView().getContext(), id, getDataManager());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);
        // Followings are fetched for the current FirebaseAuth uid, not for the id parameter, which
        // only goes to the adapter.
        getDataManager().getFollowings((FirebaseAuth.getInstance().getUid()), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User item) {
                    adapter.addChild(item);
            }

            @Override
            public void onFail(String error) {
                getView().showToast(error);
            }
        });
    }

    @Override
    public void sendInvitation(String cid) {
        // Only users flagged as invited get an Invitation, stamped with the current time in
        // milliseconds and state 0, with one inviteFriends call per user.
        for(User user : adapter.getUsers()){
            if(user.getInvited()){
                Invitation invitation = new Invitation();
                invitation.setDate(System.currentTimeMillis());
                invitation.setState(0);
                getDataManager().inviteFriends(cid, user.getId(), invitation);
            }
        }
    }

    @Override
    public void inviteAll() {
        adapter.inviteAll();
    }
}
