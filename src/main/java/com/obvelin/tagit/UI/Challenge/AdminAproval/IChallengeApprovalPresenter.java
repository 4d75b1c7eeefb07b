/*
 * Operations the approval screen calls: loads for challenge state, user, post and post images,
 * plus forwarding of accept and reject decisions.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

public interface IChallengeApprovalPresenter<v> {

    void setChallengeData(String challengeId , String userId , int from);
    void getUserData(String userId);
    void setPostImageData(String challengeId , String postId);
    void getPost(String challengeId , String postId);

    void acceptProof(String challengeId , String PostId , String UserId);
    void rejectProof(String challengeId , String PostId , String UserId);
}
