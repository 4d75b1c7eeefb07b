/*
 * Sets the injected presenter on a ChallengeActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException. The static injectMPresenter does the same assignment
 * without the null check, and each call takes a fresh get() from the provider.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeActivity_MembersInjector implements MembersInjector<ChallengeActivity> {
  private final Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider;

  public ChallengeActivity_MembersInjector(
      Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeActivity> create(
      Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider) {
    return new ChallengeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChallengeActivity instance, Provider<ChallengePresenter<IChallengeActivity>> mPresenter) {
    instance.mPresenter = mPresenter.get();
  }
}
