/*
 * Presenter contract with two loads for one challenge id: one for the top list and one for the
 * remaining waiting challengers.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

public interface IWaitingChallengersPresenter<V> {

    void setWaitingChallengers(String challengeId);

    void setRestWaitingChallenger(String challengeId);
}
