/*
 * Presenter contract with a single call that sets up and fills the trending list.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

public interface ITrendingPresenter<V> {
    void setTrendingChallenges();
}
