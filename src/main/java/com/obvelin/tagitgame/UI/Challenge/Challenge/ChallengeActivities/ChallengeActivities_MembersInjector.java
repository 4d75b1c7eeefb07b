/*
 * Dagger members injector that sets the mPresenter field of a ChallengeActivities fragment, taking
 * a presenter from the provider on each call.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeActivities_MembersInjector implements MembersInjector<ChallengeActivities> {
  private final Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider;

  public ChallengeActivities_MembersInjector(
      Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeActivities> create(
      Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    return new ChallengeActivities_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChallengeActivities instance) {
    // A null instance is rejected with an exception before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field directly, with no null check on the instance.
   */
  public static void injectMPresenter(ChallengeActivities instance,
      Provider<ChallengeActivitiesPresenter<IChallengeActivities>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
