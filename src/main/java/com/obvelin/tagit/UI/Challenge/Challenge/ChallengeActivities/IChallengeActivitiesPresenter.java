/*
 * The presenter operations the fragment calls, each taking the challenge id.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

public interface IChallengeActivitiesPresenter<v> {
    void getChallengePost(String challengeId);

    void switchToProof(String challengeId);

    void setProofButtonVisibility(String challengeId);
}
