/*
 * Presenter contract for posting a challenge together with its header bitmap and a public flag.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import android.graphics.Bitmap;

import com.obvelin.tagit.Model.Challenge;

public interface IPostChallengePresenter<v> {
    void PostChallenge(boolean isPublic,Bitmap challengeHeader,Challenge challenge);
}
