/*
 * Single-method callback receiving a video URL and a thumbnail URL.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof;

public interface UploadVideoCallback {

        void onVideoUploadComplited(String VideoUrl, String ThumbnailUrl);
}
