/*
 * Single operation that sets up and fills the trending list.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending;

public interface ITrendingPresenter<v> {


    void setTrendingChallenges();

}
