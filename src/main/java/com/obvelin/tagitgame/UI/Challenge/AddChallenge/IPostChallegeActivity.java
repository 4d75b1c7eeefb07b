package com.obvelin.tagitgame.UI.Challenge.AddChallenge;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IPostChallegeActivity extends IBaseActivity {

    /**
     * Called with the new challenge id after a successful post.
     */
    void SwitchToChallengeInfo(String c_id);
}
