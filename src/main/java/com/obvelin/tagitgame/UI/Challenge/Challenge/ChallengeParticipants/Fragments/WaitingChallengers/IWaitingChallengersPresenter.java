/*
 * Presenter contract with two independent loads: the top-ten waiting list and the remaining
 * waiting users.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

public interface IWaitingChallengersPresenter<V> {
    void setWaitingChallengers(String challengeId);
    void setRestWaitingChallenger(String challengeId);
}
