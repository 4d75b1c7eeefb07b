/*
 * Callbacks the main presenter uses to show the profile, weekly-challenge and no-points dialogs or
 * open challenge creation.
 */
package com.obvelin.tagit.UI.MainActivity;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IMainActivity extends IBaseActivity {

    void showProfileComplitnessDialog();
    void showSecondWeeklyChallengeDialog();
    void showNoPointDialog();
    void switchToCreateChallengeActivity();
}
