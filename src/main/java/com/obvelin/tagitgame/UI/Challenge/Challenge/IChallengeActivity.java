/*
 * The view callbacks ChallengePresenter uses to style the challenge screen, open dialogs, and
 * reach the pager and loader to change their visibility.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;

import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChallengeActivity extends IBaseActivity {

    void setBackground(Challenge challenge);

    void showFirstChallengeBadgeDialog();

    void showFirstProofBadgeDialog();

    void showRewardsDialog();

    ViewPager viewPager();

    ProgressBar loader();

    void showPrivateDialog();
}
