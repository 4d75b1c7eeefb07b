/*
 * Dagger Factory for ChallengesFragmenPresenter. Each get() builds a new presenter from the
 * IDataManager its provider returns, then runs the members injector on that instance before
 * handing it out. The static create method only wraps the two arguments, so nothing is built until
 * get() is called.
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengesFragmenPresenter_Factory<V extends IChallengesFragment>
        implements Factory<ChallengesFragmenPresenter<V>> {
  private final MembersInjector<ChallengesFragmenPresenter<V>> challengesFragmenPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengesFragmenPresenter_Factory(
      MembersInjector<ChallengesFragmenPresenter<V>> challengesFragmenPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengesFragmenPresenterMembersInjector = challengesFragmenPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengesFragmenPresenter<V> get() {
    // Constructor injection happens first, then member injection on the finished object;
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        challengesFragmenPresenterMembersInjector,
        new ChallengesFragmenPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Only stores the injector and provider in a new factory; the type parameter V is fixed per
   * factory instance.
   */
  public static <V extends IChallengesFragment> Factory<ChallengesFragmenPresenter<V>> create(
      MembersInjector<ChallengesFragmenPresenter<V>> challengesFragmenPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengesFragmenPresenter_Factory<V>(
        challengesFragmenPresenterMembersInjector, dataManagerProvider);
  }
}
