/*
 * Actions the main screen asks of its presenter: profile check, challenge creation and points
 * check.
 */
package com.obvelin.tagit.UI.MainActivity;

public interface IMainPresenter<V> {

    void checkProfileCompleteness();
    void createChallenge();
    void checkUserPoints(boolean understanding);
}
