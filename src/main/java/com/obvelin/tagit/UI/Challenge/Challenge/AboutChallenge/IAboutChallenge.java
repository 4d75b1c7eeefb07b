/*
 * Contract between the challenge presenter and its fragment. Instead of receiving data, the
 * presenter pulls the widgets themselves and sets their text, images and visibility. It also uses
 * the context for colours and asks for the no-points dialog when coins are short.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

public interface IAboutChallenge extends IBaseFragment {
    Context getContextForPresenter();
    ImageView getParticipateButton();
    Button getreportButton();
    Button getCancelButton();
    Button getEditButton();
    TextView OwnerName();
    TextView OwnerLocation();
    TextView ChallengeGoal();
    TextView start_time();
    TextView end_time();
    TextView ChallengeStartDate();
    TextView ChallengeEndDate();
    TextView ChallengeStartDateYear();
    TextView ChallengeEndDateYear();
    ImageView OwnerPicture();
    TextView ChallengVisibiltyText();
    ImageView ChallengeVisibiltyImage();
    TextView challengeLocation();

    void showNoPointDialog();
}
