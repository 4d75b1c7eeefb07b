/*
 * Fills MyChallengesFragment.mPresenter from a provider; the field is package-private, so this
 * class in the same package can assign it directly.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChallengesFragment_MembersInjector
    implements MembersInjector<MyChallengesFragment> {
  private final Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> mPresenterProvider;

  public MyChallengesFragment_MembersInjector(
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyChallengesFragment> create(
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> mPresenterProvider) {
    return new MyChallengesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyChallengesFragment instance) {
    // A null instance fails fast with a NullPointerException carrying a message, before any field
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form with no null check, so a null instance fails on the assignment itself.
   */
  public static void injectMPresenter(
      MyChallengesFragment instance,
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
