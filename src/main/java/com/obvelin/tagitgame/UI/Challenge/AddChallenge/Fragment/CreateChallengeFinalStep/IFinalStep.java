/*
 * View contract through which the presenter reaches the create button image.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import android.widget.ImageView;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IFinalStep extends IBaseFragment {
    public ImageView createButton();

}
