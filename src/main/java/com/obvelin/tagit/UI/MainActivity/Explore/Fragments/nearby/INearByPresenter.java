package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

public interface INearByPresenter<v> {


    /**
     * Sets up the recycler and starts loading the challenges around the given point into it.
     */
    void setNearByChallenges(double lat, double lng);

}
