/*
 * Contract the presenter uses to reach the fragment's widgets, contexts and proof-screen
 * launchers, so it can fill the list and drive the finish button without knowing the fragment
 * class.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IChallengeActivities extends IBaseFragment {
    RecyclerView getRecycler();

    SwipeRefreshLayout getRefresh();

    Context getContextToPresenter();

    void switchToCameraProofType();

    void switchToVideoProofType();

    void switchToGalleryProofType();

    FragmentManager getFragManager();

    /**
     * The finish-challenge button that setProofButtonVisibility enables.
     */
    ImageView getFinishChallengeChallengeButton();

    RelativeLayout bottomMenu();

    Activity activity();
}
