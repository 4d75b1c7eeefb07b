/*
 * Callback that reports a finished video upload with its path and thumbnail path.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof;

public interface UploadVideoCallback {
    void onVideoUploadComplited(String path ,String thumbnailPath);
}
