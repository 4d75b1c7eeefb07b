/*
 * Dagger members injector that sets ChallengesFragment.mPresenter. Each injection, through either
 * the instance method or the static helper, takes a fresh get() from the provider.
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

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
    // A null fragment fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that injects only this field and does no null check.
   */
  public static void injectMPresenter(
      ChallengesFragment instance,
      Provider<ChallengesFragmenPresenter<IChallengesFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
