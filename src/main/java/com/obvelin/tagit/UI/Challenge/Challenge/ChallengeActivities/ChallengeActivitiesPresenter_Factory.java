/*
 * A Dagger factory for the presenter. get() builds a new presenter from the data manager supplied
 * by dataManagerProvider, then passes it through the members injector before returning it. Each
 * call gives a separate instance, and create() is the static entry point the component uses to
 * build the factory.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChallengeActivitiesPresenter_Factory<v extends IChallengeActivities> implements Factory<ChallengeActivitiesPresenter<v>> {
  private final MembersInjector<ChallengeActivitiesPresenter<v>> challengeActivitiesPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeActivitiesPresenter_Factory(
      MembersInjector<ChallengeActivitiesPresenter<v>> challengeActivitiesPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeActivitiesPresenterMembersInjector = challengeActivitiesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeActivitiesPresenter<v> get() {
    // The constructor runs first with the provided IDataManager, and member injection then runs on
    // the object that was built.
    return MembersInjectors.injectMembers(
        challengeActivitiesPresenterMembersInjector,
        new ChallengeActivitiesPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IChallengeActivities> Factory<ChallengeActivitiesPresenter<v>> create(
      MembersInjector<ChallengeActivitiesPresenter<v>> challengeActivitiesPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengeActivitiesPresenter_Factory<v>(challengeActivitiesPresenterMembersInjector, dataManagerProvider);
  }
}
