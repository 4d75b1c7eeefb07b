/*
 * View contract that adds a switch to the challenge info screen for a given challenge id.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IPostChallegeActivity extends IBaseActivity {

    void SwitchToChallengeInfo(String c_id);
}
