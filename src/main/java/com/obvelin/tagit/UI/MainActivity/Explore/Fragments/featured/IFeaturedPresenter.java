/*
 * Presenter contract for the featured list; setFeaturedChallengeList builds the list and loads it.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

public interface IFeaturedPresenter<v> {

    void setFeaturedChallengeList();

}
