/*
 * Contract the presenter drives on the approval screen. Three setters receive the loaded
 * challenge, user and post. The getters hand out raw views so the presenter can change images,
 * visibility and the pager adapter itself. activity() and getContext() let it start other screens.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChallengeApprovalActivity extends IBaseActivity {

    void setChallenge(Challenge challenge);
    void setUser(User user);
    void setPost(Post post);
    ViewPager getViewPager();
    ImageView getLeftArrow();
    ImageView getRightArrow();
    ImageView getProofState();
    Boolean isReviewed();
    LinearLayout approveLayout();
    LinearLayout acceptLayout();
    LinearLayout rejectLayout();
    LinearLayout pendingLayout();

    Activity activity();
    Context getContext();


}
