/*
 * Declares the two presenter calls: one taking a challenge id, one without arguments.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

public interface IChallengeParticipantsPresenter<v>{

    void setParticipantsList(String challengeId);
    void reloadList();

}
