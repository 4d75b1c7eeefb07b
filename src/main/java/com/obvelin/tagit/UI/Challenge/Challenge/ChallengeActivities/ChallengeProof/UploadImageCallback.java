/*
 * Callback that receives the list of images once an upload is finished.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof;

import java.util.List;

public interface UploadImageCallback {
    void isUploaded( List<String> strings);
}
