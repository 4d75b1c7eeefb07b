/*
 * Operations the fragment asks of its presenter, each keyed by a challenge id.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

public interface IAboutChallengePresenter<V> {
    void checkChallengePublisher(String challengeId);
    void participateToChallenge(String challengeId);

    void getChallenge(String challengeId);
}
