/*
 * View contract for the camera proof screen; it adds nothing to IBaseActivity.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofCameraActivity extends IBaseActivity {

}
