/*
 * A Dagger members injector that fills the fragment's mPresenter field from a provider, so
 * injectMembers sets it once for each fragment passed in.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeActivities_MembersInjector implements MembersInjector<ChallengeActivities> {
  private final Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider;

  public ChallengeActivities_MembersInjector(Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeActivities> create(Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    return new ChallengeActivities_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeActivities instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static variant sets the same field without the null check.
   */
  public static void injectMPresenter(ChallengeActivities instance, Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
