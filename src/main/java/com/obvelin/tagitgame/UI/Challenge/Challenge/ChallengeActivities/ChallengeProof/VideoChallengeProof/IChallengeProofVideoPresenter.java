/*
 * Presenter contract for the video proof screen, with one upload operation.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import com.obvelin.tagitgame.Model.Post;

public interface IChallengeProofVideoPresenter<V> {
    void uploadPostVideo(String chId, Post post);
}
