/*
 * Marker view type for the video proof screen, adding nothing to IBaseActivity.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofVideoActivity extends IBaseActivity{

}
