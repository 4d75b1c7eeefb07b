/*
 * View contract for the participants fragment, adding nothing beyond IBaseFragment.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagitgame.UI.BaseActivity.IBaseFragment;

public interface IChallengeParticipants extends IBaseFragment{}
