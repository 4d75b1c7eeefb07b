/*
 * Single call a screen makes to load and show a challenge's challengers.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

public interface IAllChallengersPresenter<v> {
    void setOtherChallengers(String challengeId);

}
