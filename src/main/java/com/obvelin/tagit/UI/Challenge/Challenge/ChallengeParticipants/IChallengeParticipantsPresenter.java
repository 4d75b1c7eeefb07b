/*
 * Presenter operations for participants: set a challenge's list, reload it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

public interface IChallengeParticipantsPresenter<V> {
    public void setParticipantsList(String challengeId);

    public void reloadList();

}
