/*
 * Contract between the review screen and its presenter. It has setters for the loaded challenge,
 * user and post, plus accessors for the pager, arrows, status dot, status panels, context and
 * activity, so the presenter can change them directly.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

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
