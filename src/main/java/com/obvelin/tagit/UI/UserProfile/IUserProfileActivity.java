/*
 * View contract for the user profile screen: the presenter pushes a loaded User and the follow
 * state through the setters, and shows or hides individual widgets it gets from the getters.
 */
package com.obvelin.tagit.UI.UserProfile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IUserProfileActivity extends IBaseActivity {
    void setUserProfileValue(User user);

    RecyclerView getRecycler();

    Button getMessageButton();

    ImageView getPrivateAccount();

    Button getFollowButton();

    Button getPrivateFollowButton();

    Button getPendingButton();

    void setUserProfileButtons(Boolean aBoolean);

    Context getContext();
}
