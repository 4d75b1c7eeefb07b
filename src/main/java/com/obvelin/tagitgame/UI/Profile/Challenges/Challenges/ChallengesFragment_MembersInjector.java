/*
 * Dagger members injector that sets the fragment's mPresenter field from a provider. injectMembers
 * sets it for a whole instance, and injectMPresenter sets that one field directly.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengesFragment_MembersInjector implements MembersInjector<ChallengesFragment> {
  private final Provider<ChallengesFragmenPresenter<IChallengesFragment>> mPresenterProvider;

  public ChallengesFragment_MembersInjector(
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengesFragment> create(
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> mPresenterProvider) {
    return new ChallengesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengesFragment instance) {
    // Fails fast on a null fragment with a clear message instead of a later bare field-access
    // error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChallengesFragment instance,
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
