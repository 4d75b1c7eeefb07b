/*
 * View-side operations MainActivity exposes, so its presenter can show dialogs or open challenge
 * creation.
 */
package com.obvelin.tagitgame.UI.MainActivity;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IMainActivity extends IBaseActivity {

    void showProfileComplitnessDialog();

    void showSecondWeeklyChallengeDialog();

    void showNoPointDialog();

    void switchToCreateChallengeActivity();
}
