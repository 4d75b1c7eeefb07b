/*
 * Marker view type for the gallery proof screen, adding nothing to IBaseActivity.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IChallengeProofGalleryActivity extends IBaseActivity{

}
