/*
 * Single-method callback handing back a list of image strings.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof;

import java.util.List;

public interface UploadImageCallback {

    public void isUploaded(List<String> images);
}
