/*
 * Two independent loads, the top ten and the rest. A screen calls both, and the content appears
 * once each has answered.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

public interface IApprovedChallengersPresenter<v> {
    void getTopTenApprovedChallengers(String challengeId);
    void getRestApprovedChallengers(String challengeId);
}
