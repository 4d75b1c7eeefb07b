/*
 * Presenter contract for the gallery proof screen, with one upload operation.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

import com.obvelin.tagitgame.Model.Post;

import java.util.List;

public interface IChallengeProofGalleryPresenter<V> {
    void uploadPost(String chId, Post post, List<String> imagesUrl);
}
