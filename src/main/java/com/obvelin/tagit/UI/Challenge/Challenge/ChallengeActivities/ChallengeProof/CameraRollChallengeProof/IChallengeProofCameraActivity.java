/*
 * View contract for the camera proof screen, with nothing beyond IBaseActivity.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofCameraActivity extends IBaseActivity{
}
