/*
 * Builds MyChallengesFragmentPresenter instances for the injector. get() constructs one around the
 * IDataManager from its provider, then passes it through the members injector before returning it.
 * Each get() call yields a new presenter; create() is only a static shorthand for the constructor.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyChallengesFragmentPresenter_Factory<v extends IMyChallengesFragment>
        implements Factory<MyChallengesFragmentPresenter<v>> {
  private final MembersInjector<MyChallengesFragmentPresenter<v>>
      myChallengesFragmentPresenterMembersInjector;
  /**
   * Queried on every get(), not at construction, so this provider decides whether presenters share
   * one data manager.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public MyChallengesFragmentPresenter_Factory(
      MembersInjector<MyChallengesFragmentPresenter<v>> myChallengesFragmentPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.myChallengesFragmentPresenterMembersInjector =
        myChallengesFragmentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyChallengesFragmentPresenter<v> get() {
    // MembersInjectors.injectMembers returns the instance it injected, so construction and
    // injection chain in one expression.
    return MembersInjectors.injectMembers(
        myChallengesFragmentPresenterMembersInjector,
        new MyChallengesFragmentPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IMyChallengesFragment>
      Factory<MyChallengesFragmentPresenter<v>> create(
          MembersInjector<MyChallengesFragmentPresenter<v>>
              myChallengesFragmentPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new MyChallengesFragmentPresenter_Factory<v>(
        myChallengesFragmentPresenterMembersInjector, dataManagerProvider);
  }
}
