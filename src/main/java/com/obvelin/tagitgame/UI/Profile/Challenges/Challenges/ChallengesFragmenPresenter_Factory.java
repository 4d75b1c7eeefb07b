/*
 * Dagger factory that builds a ChallengesFragmenPresenter. get takes a data manager from its
 * provider, passes it to the constructor, then runs the members injector on the new instance
 * before returning it. Each get call constructs a new presenter, and create is the static entry
 * that wraps both dependencies.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengesFragmenPresenter_Factory<V extends IChallengesFragment>
    implements Factory<ChallengesFragmenPresenter<V>> {
  private final MembersInjector<ChallengesFragmenPresenter<V>>
      challengesFragmenPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengesFragmenPresenter_Factory(
      MembersInjector<ChallengesFragmenPresenter<V>> challengesFragmenPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengesFragmenPresenterMembersInjector = challengesFragmenPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Constructor injection comes first and member injection second, so injected fields are set only
   * after the constructor has run.
   */
  @Override
  public ChallengesFragmenPresenter<V> get() {
    return MembersInjectors.injectMembers(
        challengesFragmenPresenterMembersInjector,
        new ChallengesFragmenPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChallengesFragment> Factory<ChallengesFragmenPresenter<V>> create(
      MembersInjector<ChallengesFragmenPresenter<V>> challengesFragmenPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengesFragmenPresenter_Factory<V>(
        challengesFragmenPresenterMembersInjector, dataManagerProvider);
  }
}
