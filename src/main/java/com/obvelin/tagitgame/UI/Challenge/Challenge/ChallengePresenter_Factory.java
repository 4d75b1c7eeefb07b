/*
 * Supplies ChallengePresenter instances. Each get() takes a data manager from its provider, builds
 * a new presenter, and runs the members injector over it before returning it. The static create
 * wraps the same two collaborators in a new factory.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengePresenter_Factory<V extends IChallengeActivity> implements Factory<ChallengePresenter<V>> {
  private final MembersInjector<ChallengePresenter<V>> challengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengePresenter_Factory(
      MembersInjector<ChallengePresenter<V>> challengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengePresenterMembersInjector = challengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengePresenter<V> get() {
    return MembersInjectors.injectMembers(
        challengePresenterMembersInjector, new ChallengePresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChallengeActivity> Factory<ChallengePresenter<V>> create(
      MembersInjector<ChallengePresenter<V>> challengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengePresenter_Factory<V>(challengePresenterMembersInjector, dataManagerProvider);
  }
}
