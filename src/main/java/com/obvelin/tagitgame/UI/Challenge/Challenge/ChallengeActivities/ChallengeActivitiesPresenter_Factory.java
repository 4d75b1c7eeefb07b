/*
 * Dagger factory for ChallengeActivitiesPresenter. Each get builds a new presenter from the
 * IDataManager provider, then runs the members injector on it before returning it. create wraps
 * the same two dependencies in a factory and leaves the view type parameter open.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeActivitiesPresenter_Factory<v extends IChallengeActivities> implements Factory<ChallengeActivitiesPresenter<v>> {
  private final MembersInjector<ChallengeActivitiesPresenter<v>>
      challengeActivitiesPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeActivitiesPresenter_Factory(
      MembersInjector<ChallengeActivitiesPresenter<v>>
          challengeActivitiesPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeActivitiesPresenterMembersInjector =
        challengeActivitiesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeActivitiesPresenter<v> get() {
    // Constructor injection comes first and member injection second, so the presenter is returned
    // only after both steps.
    return MembersInjectors.injectMembers(
        challengeActivitiesPresenterMembersInjector,
        new ChallengeActivitiesPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IChallengeActivities> Factory<ChallengeActivitiesPresenter<v>> create(
      MembersInjector<ChallengeActivitiesPresenter<v>>
          challengeActivitiesPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengeActivitiesPresenter_Factory<v>(
        challengeActivitiesPresenterMembersInjector, dataManagerProvider);
  }
}
