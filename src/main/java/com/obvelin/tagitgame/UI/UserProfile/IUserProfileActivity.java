/*
 * View contract for the user profile screen: besides filling profile data and follow buttons, it
 * hands out its widgets and context so the presenter can toggle their visibility and start
 * activities directly.
 */
package com.obvelin.tagitgame.UI.UserProfile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IUserProfileActivity extends IBaseActivity {

    void setUserProfileValue(User user);
    void setUserProfileButtons(Boolean followd);
    RecyclerView getRecycler();
    Button getMessageButton();
    ImageView getPrivateAccount();
    Button getFollowButton();
    Button getPrivateFollowButton();
    Button getPendingButton();
    Context getContext();
}
