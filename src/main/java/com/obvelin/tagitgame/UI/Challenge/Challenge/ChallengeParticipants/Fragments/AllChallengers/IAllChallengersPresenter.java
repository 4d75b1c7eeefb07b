/*
 * Declares the single load call that the fragment makes with its challenge id.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

public interface IAllChallengersPresenter<V> {
    void setOtherChallengers(String challengeId);
}
