/*
 * Single call the featured fragment makes to load its list.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

public interface IFeaturedPresenter<v> {

    void setFeaturedChallengeList();
}
