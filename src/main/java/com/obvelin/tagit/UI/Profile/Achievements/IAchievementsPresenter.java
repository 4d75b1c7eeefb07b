/*
 * Presenter contract for achievements with no methods; AchievementsPresenter implements it with
 * its view type as V.
 */
package com.obvelin.tagit.UI.Profile.Achievements;

public interface IAchievementsPresenter<V> {

}
