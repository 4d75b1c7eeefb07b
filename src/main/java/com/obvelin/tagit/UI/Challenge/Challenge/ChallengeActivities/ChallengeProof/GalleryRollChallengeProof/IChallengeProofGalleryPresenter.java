/*
 * Contract for sending a gallery proof: the challenge id, the built post and the uploaded image
 * list.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagit.Model.Post;

import java.util.List;

public interface IChallengeProofGalleryPresenter<V>{
    void uploadPost(String challengeId, Post post, List<String> uploadedImages);
}
