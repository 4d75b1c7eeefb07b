/*
 * Presenter contract with one entry point that loads and shows a challenge's rejected
 * participants.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

public interface IRejectedChallengersPresenter<V> {
    void setRejectedChallengers(String challengeId);
}
