/*
 * Requests the screen's view makes, each keyed by the challenge id.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

public interface IAboutChallengePresenter<v> {
    void checkChallengePublisher (String challengeId);
    void participateToChallenge (String challengeId);
    void getChallenge (String challengeId);

}
