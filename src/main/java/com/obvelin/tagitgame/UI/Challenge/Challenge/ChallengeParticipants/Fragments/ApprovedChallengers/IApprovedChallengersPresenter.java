/*
 * Declares the two loads, both keyed by challenge id, that the fragment starts together on each
 * resume.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

public interface IApprovedChallengersPresenter<V> {
    void getTopTenApprovedChallengers(String challengeId);
    void getRestApprovedChallengers(String challengeId);
}
