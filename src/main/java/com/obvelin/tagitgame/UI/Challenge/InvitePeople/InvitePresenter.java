/*
 * Loads the signed-in user's followings into the invite list and later sends an invitation for
 * each row marked as invited. getFollowing creates the adapter, wires it to the view's
 * RecyclerView and appends users as the data manager delivers them. sendInvitation and inviteAll
 * both read that adapter, so getFollowing must run first. Each invitation carries the current time
 * in milliseconds and state 0.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Invitation;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class InvitePresenter<v extends IInviteActivity> extends BasePresenter<v> implements IInvitePresenter<v> {


    /**
     * Created only in getFollowing and then shared by sendInvitation and inviteAll.
     */
    InvitePeopleAdapter adapter;

    @Inject
    public InvitePresenter(IDataManager mDataManager) {
        super(mDataManager);
    }


    @Override
    public void getFollowing(String c_id) {
        final android.content.Context context = getView().getContext();
        adapter = new InvitePeopleAdapter(context, c_id, getDataManager());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        getView().getRecycler().setLayoutManager(mLayoutManager);
        getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
        getView().getRecycler().setAdapter(adapter);

        // The data manager calls onSuccess once per followed user, appending one row each time; a
        // failure shows its error text as a toast using the activity context captured above.
        getDataManager().getFollowings(FirebaseAuth.getInstance().getUid(), new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User element) {
                adapter.addChild(element);
            }

            @Override
            public void onFail(String err) {
                Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void sendInvitation(String c_id) {
        // Only users flagged as invited get a request, with one inviteFriends call per user keyed
        // by challenge id and user id.
        for (User user : adapter.getUsers()) {
            if (user.getInvited()) {
                Invitation invitation = new Invitation();
                invitation.setDate(System.currentTimeMillis());
                invitation.setState(0);
                getDataManager().inviteFriends(c_id, user.getId(), invitation);

            }
        }
    }

    @Override
    public void inviteAll() {
        adapter.inviteAll();
    }


}
