/*
 * Actions the review screen asks of its presenter: loading the user, the challenge status, the
 * post and the post images, and sending an accept or reject decision.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

public interface IChallengeApprovalPresenter<v> {
    void getUserData(String userId);

    void setChallengeData(String challengeId, String userId, int from);

    void setPostImageData(String challengeId, String postId);

    void getPost(String challengeId, String postId);

    void acceptProof(String challengeId,String postId,String userId);

    void rejectProof(String challengeId,String postId,String userId);
}
