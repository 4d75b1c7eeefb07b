/*
 * Declares the calls ChallengePresenter makes on its view: styling from a loaded challenge, the
 * badge, reward and private dialogs, and access to the pager and loader whose visibility it
 * switches.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChallengeActivity extends IBaseActivity {

    void setBackground(Challenge challenge);

    void showFirstChallengeBadgeDialog();

    void showFirstProofBadgeDialog();

    void showRewardsDialog();

    ViewPager viewPager();

    ProgressBar loader();

    void showPrivateDialog();
}
