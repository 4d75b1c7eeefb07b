/*
 * Defines the contract the presenter uses to reach the fragment's widgets, its no-points dialog
 * and its context. Widgets are handed over directly, so the presenter sets text, images and
 * visibility itself.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IAboutChallenge extends IBaseFragment {

    TextView ChallengeGoal ();
    ImageView OwnerPicture ();
    TextView OwnerName ();
    TextView OwnerLocation ();
    TextView start_time ();
    TextView end_time ();
    TextView ChallengeStartDate ();
    TextView ChallengeStartDateYear ();
    TextView ChallengeEndDate ();
    TextView ChallengeEndDateYear ();
    TextView ChallengVisibiltyText ();
    TextView challengeLocation ();
    ImageView ChallengeVisibiltyImage();

    /**
     * These four controls are hidden or kept by the presenter depending on ownership and
     * participation.
     */
    ImageView getParticipateButton ();
    Button getreportButton ();
    Button getCancelButton ();
    Button getEditButton ();



    /**
     * Shown when the user lacks enough points to join.
     */
    void showNoPointDialog ();

    Context getContextForPresenter();

}
