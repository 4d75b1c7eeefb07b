/*
 * Presenter contract with the single call FinalStep makes after binding its views.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

public interface IFinalStepPresenter<V> {
    void displayCreateChallengeButton();

}
