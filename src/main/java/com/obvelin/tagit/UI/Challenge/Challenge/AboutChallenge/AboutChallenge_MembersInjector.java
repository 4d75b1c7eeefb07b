/*
 * Sets the fragment's mPresenter field from a provider for Dagger. injectMembers rejects a null
 * fragment with a NullPointerException before assigning, while the static injectMPresenter makes
 * the same assignment without that check.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  @Override
  public void injectMembers(AboutChallenge instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AboutChallenge instance,
      Provider<AboutChallengePresenter<IAboutChallenge>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
