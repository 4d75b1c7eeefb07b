/*
 * Presenter contract with a single call that loads and shows the rejected challengers of one
 * challenge.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

public interface IRejectedChallengersPresenter<V> {

    void setRejectedChallengers(String challengeId);
}
