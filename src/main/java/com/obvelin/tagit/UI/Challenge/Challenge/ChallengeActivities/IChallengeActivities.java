/*
 * The contract through which the presenter reaches the fragment: its list, refresh spinner,
 * context, fragment manager and activity, the finish button and bottom bar, and the three
 * navigations to the proof screens.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IChallengeActivities extends IBaseFragment {
    RecyclerView getRecycler();

    SwipeRefreshLayout getRefresh();

    Context getContextToPresenter();

    void switchToCameraProofType();

    void switchToVideoProofType();

    void switchToGalleryProofType();

    FragmentManager getFragManager();

    ImageView getFinishChallengeChallengeButton();

    RelativeLayout bottomMenu();

    Activity activity();
}
