/*
 * Empty presenter contract, generic in the view type, that AchievementsPresenter implements.
 */
package com.obvelin.tagitgame.UI.Profile.Achievements;

public interface IAchievementsPresenter<V> {
}
