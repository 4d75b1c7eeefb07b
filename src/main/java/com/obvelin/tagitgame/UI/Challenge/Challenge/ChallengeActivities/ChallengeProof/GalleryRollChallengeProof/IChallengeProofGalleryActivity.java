/*
 * Marker view contract for the gallery proof screen, adding nothing to IBaseActivity.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofGalleryActivity extends IBaseActivity {
}
