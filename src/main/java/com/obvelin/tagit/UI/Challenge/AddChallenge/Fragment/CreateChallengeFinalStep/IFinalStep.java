package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import android.widget.ImageView;

import com.obvelin.tagit.UI.BaseActivity.IBaseFragment;

/**
 * Extends {@link IBaseFragment}
 */
public interface IFinalStep extends IBaseFragment {
    /**
     * the button that creates the challenge
     * @return ImageView
     *
     */
    ImageView createButton();
}
