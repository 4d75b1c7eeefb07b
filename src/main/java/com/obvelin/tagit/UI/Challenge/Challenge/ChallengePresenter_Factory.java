/*
 * Builds ChallengePresenter instances for injection. get() constructs a new presenter from the
 * provided IDataManager, then runs the members injector over it before returning it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengePresenter_Factory<v extends IChallengeActivity> implements Factory<ChallengePresenter<v>> {
  private final MembersInjector<ChallengePresenter<v>> challengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengePresenter_Factory(
      MembersInjector<ChallengePresenter<v>> challengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengePresenterMembersInjector = challengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  // Each call creates a new presenter and asks dataManagerProvider again, so nothing is cached
  // here; any reuse has to come from whatever wraps this factory.
  @Override
  public ChallengePresenter<v> get() {
    return MembersInjectors.injectMembers(
        challengePresenterMembersInjector, new ChallengePresenter<v>(dataManagerProvider.get()));
  }

  // Static entry point, equivalent to calling the constructor.
  public static <v extends IChallengeActivity> Factory<ChallengePresenter<v>> create(
      MembersInjector<ChallengePresenter<v>> challengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengePresenter_Factory<v>(challengePresenterMembersInjector, dataManagerProvider);
  }
}
