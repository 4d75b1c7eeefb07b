/*
 * Marker view contract for the video proof screen, adding nothing to IBaseActivity.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofVideoActivity extends IBaseActivity {
}
