/*
 * Sets MyChallengesFragment.mPresenter from a presenter provider, either through the injectMembers
 * instance method or through the static injectMPresenter helper. Each call takes a fresh get()
 * from the provider.
 */
package com.obvelin.tagit.UI.Profile.Challenges.MyChallenges;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChallengesFragment_MembersInjector implements MembersInjector<MyChallengesFragment> {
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
    // A null target fails fast with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MyChallengesFragment instance,
      Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>> mPresenterProvider) {
    // This static path has no null check, so a null instance throws on the field write instead.
    instance.mPresenter = mPresenterProvider.get();
  }
}
