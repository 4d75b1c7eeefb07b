/*
 * Presenter contract with one operation: upload a post for a challenge with its image list.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagitgame.Model.Post;

import java.util.List;

public interface IChallengeProofCameraPresenter<V> {
    void uploadPost(String challangeId, Post post, List<String> images);
}
