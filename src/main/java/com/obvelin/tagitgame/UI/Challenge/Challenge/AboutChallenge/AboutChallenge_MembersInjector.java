package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's mPresenter field from a provider when the fragment calls its component's
 * Inject method.
 */
public final class AboutChallenge_MembersInjector implements MembersInjector<AboutChallenge> {
  private final Provider<AboutChallengePresenter<IAboutChallenge>> mPresenterProvider;

  public AboutChallenge_MembersInjector(
      Provider<AboutChallengePresenter<IAboutChallenge>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutChallenge> create(
      Provider<AboutChallengePresenter<IAboutChallenge>> mPresenterProvider) {
    return new AboutChallenge_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException; otherwise it assigns a presenter taken
   * from the provider.
   */
  @Override
  public void injectMembers(AboutChallenge instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns the field the same way as injectMembers but without the null check.
   */
  public static void injectMPresenter(
      AboutChallenge instance, Provider<AboutChallengePresenter<IAboutChallenge>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
