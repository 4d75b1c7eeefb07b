/*
 * Actions the main screen's presenter performs for challenge creation and profile checks.
 */
package com.obvelin.tagitgame.UI.MainActivity;

public interface IMainPresenter<V> {

    void createChallenge();

    void checkUserPoints(boolean isSecondChallengeInAWeek);

    void checkProfileCompleteness();

}
