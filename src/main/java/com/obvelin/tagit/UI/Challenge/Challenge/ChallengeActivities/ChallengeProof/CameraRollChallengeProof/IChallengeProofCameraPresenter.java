/*
 * Presenter contract with one call: submit a challenge proof post together with its image paths.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import com.obvelin.tagit.Model.Post;

import java.util.List;

public interface IChallengeProofCameraPresenter<V> {

    void uploadPost(String ch_id, Post post, List<String> images);
}
