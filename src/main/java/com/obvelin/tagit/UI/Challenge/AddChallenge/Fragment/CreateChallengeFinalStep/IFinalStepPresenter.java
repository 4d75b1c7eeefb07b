package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

/**
 * An Interface for {@link FinalStepPresenter}
 * <p>
 * Method : displayCreateChallengeButton();
 */
public interface IFinalStepPresenter<V> {
    /**
     * The one implementation sets the image and the tag of the view's createButton().
     */
    void displayCreateChallengeButton();
}
