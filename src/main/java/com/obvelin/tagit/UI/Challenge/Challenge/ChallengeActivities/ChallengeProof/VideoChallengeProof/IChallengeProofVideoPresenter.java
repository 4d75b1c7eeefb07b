/*
 * Contract for sending a video proof: a challenge id plus a post holding the media URLs.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagit.Model.Post;

public interface IChallengeProofVideoPresenter<V> {
    void uploadPostVideo(String challengeId, Post post);
}
