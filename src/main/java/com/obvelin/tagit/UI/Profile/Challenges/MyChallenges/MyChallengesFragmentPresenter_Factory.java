/*
 * Dagger factory for MyChallengesFragmentPresenter. Each get() builds a new presenter with the
 * current value of the IDataManager provider, then runs the members injector on it before
 * returning it. create() is the static entry point that pairs these two collaborators.
 */
package com.obvelin.tagit.UI.Profile.Challenges.MyChallenges;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyChallengesFragmentPresenter_Factory<V extends IMyChallengesFragment>
    implements Factory<MyChallengesFragmentPresenter<V>> {
  /**
   * Runs after the constructor, so any injected fields are set on an already constructed
   * presenter.
   */
  private final MembersInjector<MyChallengesFragmentPresenter<V>>
      myChallengesFragmentPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public MyChallengesFragmentPresenter_Factory(
      MembersInjector<MyChallengesFragmentPresenter<V>> myChallengesFragmentPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.myChallengesFragmentPresenterMembersInjector =
        myChallengesFragmentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyChallengesFragmentPresenter<V> get() {
    // Nothing is cached here: each call yields a new presenter instance.
    return MembersInjectors.injectMembers(
        myChallengesFragmentPresenterMembersInjector,
        new MyChallengesFragmentPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IMyChallengesFragment> Factory<MyChallengesFragmentPresenter<V>> create(
      MembersInjector<MyChallengesFragmentPresenter<V>> myChallengesFragmentPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new MyChallengesFragmentPresenter_Factory<V>(
        myChallengesFragmentPresenterMembersInjector, dataManagerProvider);
  }
}
