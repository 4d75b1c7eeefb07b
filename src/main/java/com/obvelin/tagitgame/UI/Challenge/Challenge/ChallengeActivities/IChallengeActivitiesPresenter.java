/*
 * Actions the fragment asks of its presenter, each taking a challenge id.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

public interface IChallengeActivitiesPresenter<v> {
    void getChallengePost(String challengeID);

    void switchToProof(String challengeId);

    void setProofButtonVisibility(String challengeID);
}
